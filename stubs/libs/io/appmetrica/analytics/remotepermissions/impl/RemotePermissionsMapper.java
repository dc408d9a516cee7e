// Stand-in for the AppMetrica remote-permissions model (io.appmetrica.analytics:analytics-remote-permissions), which no served artifact holds under this name.
// Each PermissionsMessage entry is one permission name in UTF-8.
package io.appmetrica.analytics.remotepermissions.impl;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public final class RemotePermissionsMapper {
    public RemotePermissions toModel(PermissionsMessage message) {
        Set<String> names = new HashSet<>();
        for (byte[] entry : message.entries) names.add(new String(entry, StandardCharsets.UTF_8));
        return new RemotePermissions(names);
    }

    public PermissionsMessage fromModel(RemotePermissions model) {
        PermissionsMessage message = new PermissionsMessage();
        message.entries = new byte[model.permittedPermissions.size()][];
        int i = 0;
        for (String name : model.permittedPermissions) message.entries[i++] = name.getBytes(StandardCharsets.UTF_8);
        return message;
    }
}
