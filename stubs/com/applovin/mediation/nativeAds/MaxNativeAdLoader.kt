// Stand-in for AppLovin's MaxNativeAdLoader, an ad service that can't be had here: binds a loaded
// ad's texts into a native ad view.
package com.applovin.mediation.nativeAds

import com.applovin.mediation.MaxAd

/**
 * Takes no ad unit id or context, unlike AppLovin's loader.
 */
class MaxNativeAdLoader {

    fun render(view: MaxNativeAdView, ad: MaxAd) {
        view.titleTextView?.text = ad.title
        view.bodyTextView?.text = ad.body
        view.advertiserTextView?.text = ad.advertiser
        view.callToActionButton?.text = ad.callToAction
    }
}
