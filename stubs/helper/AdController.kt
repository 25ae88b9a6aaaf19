// Stand-in for PremiumHelper's ad controller, an ad service that can't be had here: it is ready at
// once and serves a plain native ad made on this device, with no network.
package helper

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.zipoapps.premiumhelper.util.LoadResult

class AdController {

    /** When set (only by a test's own call), every load fails with this error. */
    var loadError: Exception? = null

    suspend fun awaitReady() {}

    suspend fun loadNativeAppLovin(exitAd: Boolean, adUnitId: String?): LoadResult<NativeAppLovinResult> {
        val error = loadError
            ?: return LoadResult.Success(
                NativeAppLovinResult(MaxNativeAdLoader(), MaxAd("Sample ad", "A plain ad served on this device", "Advertiser", "Open"))
            )
        return LoadResult.Failure(error)
    }

    class NativeAppLovinResult(val loader: MaxNativeAdLoader, val ad: MaxAd)
}
