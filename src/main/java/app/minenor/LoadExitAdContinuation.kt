/*
 * Makes sure the activity's content view holds the close view and its background, then fills the
 * container inside them with an ad from mineNor.loadAd, unless that container already has
 * children. The result is stored in mineNor.adView, or null when no view comes back, and the ad
 * view is centred. The container's minimum height is then set to the ad view's height. This
 * happens at once if the view is already laid out, or through MinHeightLayoutListener after its
 * next layout pass.
 */
package app.minenor

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.Creative.Gaming.Logo.Maker.Name.R
import insets.WindowInsetsListener

class LoadExitAdContinuation(
    private val mineNor: MineNor,
    private val activity: Activity,
    private val showOnLoad: Boolean
) {

    suspend fun run() {
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        // Looking up the close view's id keeps a repeated run from inflating and adding both
        // layouts a second time.
        val viewNotAdded = contentView.findViewById<View?>(R.id.ph_ad_close_view) == null

        if (viewNotAdded) {
            val layout =
                LayoutInflater.from(activity).inflate(R.layout.ph_ad_close_view, contentView, false)

            // Inflate bg
            val bgLayout =
                LayoutInflater.from(activity)
                    .inflate(R.layout.ph_ad_close_background, contentView, false)
            // The background is added before the close view, so the close view is drawn on top of
            // it.
            contentView.addView(bgLayout)

            // Add the view
            contentView.addView(layout)
            // Apply insets to the close view
            ViewCompat.setOnApplyWindowInsetsListener(
                layout,
                WindowInsetsListener(layout)
            )
        } else {
            // The view added, check if the container is empty
            val hasAd =
                contentView.findViewById<ViewGroup>(R.id.ph_ad_close_container)!!.childCount != 0
            if (hasAd) {
                // Container with AD is available
                return
            }
        }

        val container = activity.findViewById<ViewGroup>(R.id.ph_ad_close_container)
        // A result without a view counts as no ad, so mineNor.adView becomes null.
        val result = mineNor.loadAd(activity, container, showOnLoad)
            ?.takeIf { it.view != null } // Ignore an empty ad controller

        // update ad view
        mineNor.adView = result

        result?.view?.apply {
            (layoutParams as FrameLayout.LayoutParams?)?.apply {
                gravity = Gravity.CENTER
            }

            // Only a laid-out view with no pending layout request has a height worth using; before
            // that, height may still be 0 or out of date.
            val hasValidHeight = ViewCompat.isLaidOut(this) && !isLayoutRequested
            if (hasValidHeight) {
                container.minimumHeight = height
            } else {
                addOnLayoutChangeListener(MinHeightLayoutListener(container))
            }
        }
    }

    private class MinHeightLayoutListener(private val container: ViewGroup) :
        View.OnLayoutChangeListener {

        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // The listener removes itself first, so it acts only once and later layout changes of
            // the ad view leave the container's minimum height alone.
            v.removeOnLayoutChangeListener(this)
            container.minimumHeight = v.height
        }
    }
}
