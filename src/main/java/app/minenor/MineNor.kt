/*
 * Registers activity lifecycle callbacks as soon as it is built. Each time any activity resumes,
 * it starts ActivityResumedContinuation with this object and that activity in a main-thread
 * coroutine. loadAd waits until NativeAppLovinLoadContinuation resumes it with an ad view or null.
 * It then adds any view to the given container and can reveal the close background and the close
 * view. ExitAdTest reads adView and callback and sets adController.loadError and enabled.
 */
package app.minenor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.Creative.Gaming.Logo.Maker.Name.R
import helper.AdController
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Preloads a native exit ad into the close overlay once the app's main activity resumes.
 */
class MineNor(val application: Application) {

    val adController = AdController()
    val logger = Logger("MineNor")

    // The last loaded ad
    var adView: ExitAd? = null

    /**
     * MainScope runs on the main dispatcher under a SupervisorJob, so one failed run does not
     * cancel the others; nothing here ever cancels it.
     */
    private val scope = MainScope()

    /**
     * This is a nullable var; ExitAdTest expects this exact object to be gone from the
     * application's callbacks once an activity has resumed.
     */
    var callback: Application.ActivityLifecycleCallbacks? = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            // Any resumed activity starts a run, not only the editor; onActivityResumed returns at
            // once and the work happens later on the main looper.
            scope.launch { ActivityResumedContinuation(this@MineNor, activity).run() }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    init {
        // Registration happens in the constructor, so the callbacks are live from the moment
        // MyApplication.onCreate builds this object.
        application.registerActivityLifecycleCallbacks(callback)
    }

    /**
     * coroutineScope also waits for its launched child, so loadAd returns only after the load run
     * has finished and has resumed the continuation; a null view still gives an ExitAd, with a
     * null view inside it.
     */
    suspend fun loadAd(activity: Activity, container: ViewGroup, showOnLoad: Boolean): ExitAd? {
        val view = coroutineScope {
            suspendCancellableCoroutine<View?> { continuation ->
                launch { NativeAppLovinLoadContinuation(this@MineNor, continuation, activity).run() }
            }
        }
        view?.let { container.addView(it) }
        if (showOnLoad) {
            // Both ids must be in the activity's hierarchy by now; otherwise findViewById gives
            // null and the visibility write throws.
            activity.findViewById<View>(R.id.ph_ad_close_background).visibility = View.VISIBLE
            activity.findViewById<View>(R.id.ph_ad_close_view).visibility = View.VISIBLE
        }
        return ExitAd(view)
    }

    class ExitAd(val view: View?)

    class Logger(private val tag: String) {
        fun error(message: String) {
            Log.e(tag, message)
        }
    }

    /**
     * Because enabled lives in a companion object, it is one switch for every instance and
     * outlasts any single test, which is why ExitAdTest resets it.
     */
    companion object {
        // Exit ads are on unless set off
        var enabled = true
    }
}
