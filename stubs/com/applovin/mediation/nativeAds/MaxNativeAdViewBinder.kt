// Stand-in for AppLovin's MaxNativeAdViewBinder, an ad service that can't be had here: which layout a
// native ad view inflates and which of its views take the ad's texts.
package com.applovin.mediation.nativeAds

/**
 * Holds no icon, media or options ids, which AppLovin's binder keeps and its view uses.
 */
class MaxNativeAdViewBinder(
    val layoutResourceId: Int,
    val titleTextViewId: Int,
    val bodyTextViewId: Int,
    val advertiserTextViewId: Int,
    val callToActionButtonId: Int
) {

    class Builder(private val layoutResourceId: Int) {
        private var titleTextViewId = 0
        private var bodyTextViewId = 0
        private var advertiserTextViewId = 0
        private var callToActionButtonId = 0

        fun setTitleTextViewId(id: Int) = apply { titleTextViewId = id }

        fun setBodyTextViewId(id: Int) = apply { bodyTextViewId = id }

        fun setAdvertiserTextViewId(id: Int) = apply { advertiserTextViewId = id }

        fun setCallToActionButtonId(id: Int) = apply { callToActionButtonId = id }

        // The plain ad has no icon, media or options content: these views stay as the layout has them.
        fun setIconImageViewId(id: Int) = this

        fun setMediaContentViewGroupId(id: Int) = this

        fun setOptionsContentViewGroupId(id: Int) = this

        fun build() = MaxNativeAdViewBinder(
            layoutResourceId, titleTextViewId, bodyTextViewId, advertiserTextViewId, callToActionButtonId
        )
    }
}
