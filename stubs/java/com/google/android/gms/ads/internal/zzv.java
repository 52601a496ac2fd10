package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzs;

/** Stand-in for Google Mobile Ads' internal service locator: hands out the util object. */
public final class zzv {
    public static zzs zzq() {
        return new zzs();
    }
}
