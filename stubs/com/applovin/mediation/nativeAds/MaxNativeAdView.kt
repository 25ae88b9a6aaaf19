// Stand-in for AppLovin's MaxNativeAdView, an ad service that can't be had here: inflates the
// binder's layout and finds the views that take the ad's texts.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Finds only the four text views; AppLovin's view also exposes icon, media and options views.
 */
class MaxNativeAdView(binder: MaxNativeAdViewBinder, context: Context) : FrameLayout(context) {

    val titleTextView: TextView?
    val bodyTextView: TextView?
    val advertiserTextView: TextView?
    val callToActionButton: Button?

    init {
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true)
        titleTextView = findViewById(binder.titleTextViewId)
        bodyTextView = findViewById(binder.bodyTextViewId)
        advertiserTextView = findViewById(binder.advertiserTextViewId)
        callToActionButton = findViewById(binder.callToActionButtonId)
    }
}
