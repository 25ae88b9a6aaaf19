/*
 * Loads an AppLovin native ad through mineNor.adController and passes the outcome to a waiting
 * coroutine through the given continuation. On failure that outcome is null; on success it is a
 * MaxNativeAdView with the ad rendered into it. Each resume is guarded by isActive, so a cancelled
 * or completed continuation is not resumed again.
 */
package app.minenor

import android.content.Context
import android.view.View
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.Creative.Gaming.Logo.Maker.Name.R
import com.zipoapps.premiumhelper.util.LoadResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ErrorMessages

class NativeAppLovinLoadContinuation(
    private val mineNor: MineNor,
    private val continuation: CancellableContinuation<View?>,
    private val context: Context
) {

    suspend fun run() {
        val result = mineNor.adController.loadNativeAppLovin(true, null)

        // Any non-success result is logged and reported as null, which the caller receives as no
        // ad.
        if (result !is LoadResult.Success) {
            mineNor.logger.error("AppLovin exit ad failed to load. Error: ${ErrorMessages.describe(result)}")
            if (continuation.isActive) {
                continuation.resume(null)
            }
            return
        }

        if (continuation.isActive) {
            // Bind & show the view
            val nativeAdView = withContext(Dispatchers.Main) {
                val binder = MaxNativeAdViewBinder.Builder(R.layout.max_exit_ad_native_layout)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setAdvertiserTextViewId(R.id.advertiser_textView)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setMediaContentViewGroupId(R.id.media_view_container)
                    .setOptionsContentViewGroupId(R.id.ad_options_view)
                    .setCallToActionButtonId(R.id.cta_button)
                    .build()

                MaxNativeAdView(binder, context)
            }

            val nativeAppLovinResult = result.value
            nativeAppLovinResult.loader.render(
                nativeAdView,
                nativeAppLovinResult.ad
            )

            // The caller receives the rendered view, not the loaded ad object.
            continuation.resume(nativeAdView)
        }
    }
}
