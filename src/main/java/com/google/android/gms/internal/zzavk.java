/*
 * Stores the TaskCompletionSource, passes the client's zzakb result to the subclass's zza, and
 * later completes that source through zzh.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zzdf;
import com.google.android.gms.common.api.internal.zzdg;
import com.google.android.gms.tasks.TaskCompletionSource;

abstract class zzavk extends zzdf<zzavg, Void> {
    private TaskCompletionSource<Void> zzeay;

    protected final void zzh(Status status) {
        zzdg.zza(status, null, this.zzeay);
    }

    protected abstract void zza(zzavc service) throws RemoteException;

    @Override
    protected final void zza(Api.zzb client, TaskCompletionSource source) throws RemoteException {
        zzavg apiClient = (zzavg) client;
        // zzh reads this field, so it is set before the subclass call can start any work.
        this.zzeay = source;
        zzavc service = (zzavc) apiClient.zzakb();
        zza(service);
    }
}
