/*
 * Converts between the RemotePermissions model and its encoded bytes: decoding parses a
 * PermissionsMessage and has the mapper build the model, and encoding runs the other way. The
 * untyped fromModel and toModel cast their arguments and reuse that path, so a wrong argument type
 * fails with ClassCastException.
 */
package io.appmetrica.analytics.remotepermissions.impl;

import io.appmetrica.analytics.coreapi.internal.data.Converter;
import io.appmetrica.analytics.protobuf.nano.InvalidProtocolBufferNanoException;
import io.appmetrica.analytics.protobuf.nano.MessageNano;

import org.jetbrains.annotations.NotNull;

public final class RemotePermissionsConverter implements Converter {

    public final RemotePermissionsMapper mapper = new RemotePermissionsMapper();

    @NotNull
    public RemotePermissions fromBytes(@NotNull byte[] bytes) throws InvalidProtocolBufferNanoException {
        return mapper.toModel(MessageNano.mergeFrom(new PermissionsMessage(), bytes));
    }

    @NotNull
    public byte[] toBytes(@NotNull RemotePermissions remotePermissions) {
        return MessageNano.toByteArray(mapper.fromModel(remotePermissions));
    }

    @Override
    public Object fromModel(Object model) {
        RemotePermissions remotePermissions = (RemotePermissions) model;
        return MessageNano.toByteArray(mapper.fromModel(remotePermissions));
    }

    @Override
    public Object toModel(Object data) {
        try {
            return fromBytes((byte[]) data);
        } catch (InvalidProtocolBufferNanoException e) {
            // Rethrow the parse failure unchanged; the interface method declares no checked exceptions.
            throw RemotePermissionsConverter.<RuntimeException>rethrow(e);
        }
    }

    /**
     * The cast to T is erased at runtime, so with T as RuntimeException the compiler accepts the
     * checked exception while the original object is thrown unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
