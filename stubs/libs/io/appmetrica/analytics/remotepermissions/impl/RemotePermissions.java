// Stand-in for the AppMetrica remote-permissions model (io.appmetrica.analytics:analytics-remote-permissions), which no served artifact holds under this name.
package io.appmetrica.analytics.remotepermissions.impl;

import java.util.Set;

public final class RemotePermissions {
    public final Set<String> permittedPermissions;

    public RemotePermissions(Set<String> permittedPermissions) {
        this.permittedPermissions = permittedPermissions;
    }

    @Override
    public String toString() {
        return "RemotePermissions{permittedPermissions=" + permittedPermissions + '}';
    }
}
