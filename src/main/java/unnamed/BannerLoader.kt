package unnamed

import com.google.android.gms.ads.nativead.NativeAd

/** The native preload slot: the preloaded Google native ad and its failure count (loads stop at 6). */
class BannerLoader(@JvmField val kind: Int) {
    @JvmField var failCount = 0
    @JvmField var nativeAd: NativeAd? = null
}
