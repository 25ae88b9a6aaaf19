// Stand-in for AppLovin's MaxAd, an ad service that can't be had here: the texts of a native ad.
package com.applovin.mediation

/**
 * Unlike AppLovin's MaxAd, an interface, this stub is a class holding the texts.
 */
class MaxAd(val title: String, val body: String, val advertiser: String, val callToAction: String)
