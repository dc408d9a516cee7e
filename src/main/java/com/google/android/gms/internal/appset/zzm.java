/*
 * A RemoteCall that wraps its stored zzp and the task source in a zzo and passes them to zzc on
 * the client's zzo() result.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzm implements RemoteCall {
    public final zzp zza;

    public zzm(zzp AppSet_delegate) {
        this.zza = AppSet_delegate;
    }

    /**
     * Both arguments arrive as Object and are cast without checks, so a client of another type
     * throws ClassCastException.
     */
    @Override
    public final void accept(Object client, Object taskCompletionSource) {
        ((zzg) ((zzd) client).zzo()).zzc(new com.google.android.gms.appset.zza(null, null), new zzo(this.zza, (TaskCompletionSource) taskCompletionSource));
    }
}
