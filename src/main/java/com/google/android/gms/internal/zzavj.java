/*
 * Forwards each Status received by zzg to the stored callback's zzh; the callback must be a zzavk
 * or the cast throws.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;

final class zzavj extends zzavf {
    private zzavi zzedj;

    zzavj(zzavi callback) {
        this.zzedj = callback;
    }

    @Override
    public final void zzg(Status status) {
        ((zzavk) zzedj).zzh(status);
    }
}
