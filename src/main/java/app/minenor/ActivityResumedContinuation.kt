package app.minenor

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import helper.PremiumHelper

class ActivityResumedContinuation(
    private val mineNor: MineNor,
    private val activity: Activity,
) {

    suspend fun run() {
        // Await for controller to be ready
        mineNor.adController.awaitReady()

        if (MineNor.enabled) {
            // Only the main activity hosts the exit ad; unregistering the callback makes this
            // happen once.
            if (activity.javaClass == PremiumHelper.getInstance().configuration.appConfig.mainActivityClass) {
                mineNor.application.unregisterActivityLifecycleCallbacks(mineNor.callback)
                mineNor.callback = null

                // Load the ad to show
                if (activity is LifecycleOwner) {
                    val load = LoadExitAdContinuation(mineNor, activity, false)
                    // Loading runs only while the activity is resumed.
                    activity.lifecycleScope.launchWhenResumed {
                        load.run()
                    }
                }
            }
        } else {
            // The exit ad has been disabled; unregister this once we load controller
            // When disabled, the callback is removed and nothing is loaded.
            mineNor.application.unregisterActivityLifecycleCallbacks(mineNor.callback)
        }
    }
}
