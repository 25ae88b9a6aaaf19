/*
 * Robolectric tests of the exit ad. Each test builds and resumes MakerActivity and drains the main
 * looper so MineNor's resume run completes. It then checks the activity's content view and
 * MineNor's state. The cases are a normal load, ads turned off through MineNor.enabled, a failure
 * forced through the stub AdController's loadError, and a second LoadExitAdContinuation run. The
 * application is the manifest's MyApplication, so mineNor is the instance built at app start.
 */
package com.example.myapplication

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.minenor.LoadExitAdContinuation
import app.minenor.MineNor
import com.Creative.Gaming.Logo.Maker.Name.R
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.applovin.mediation.nativeAds.MaxNativeAdView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class ExitAdTest {

    /**
     * These are getters, not stored vals, so each read returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private val mineNor get() = app.mineNor

    /**
     * enabled sits in a companion object and so survives a test; resetting it keeps a test that
     * turns it off from affecting the next one.
     */
    @After
    fun enableExitAds() {
        MineNor.enabled = true
    }

    private fun resumeEditor(): MakerActivity {
        // setup() drives the activity through create, start, resume and visible, so the resume
        // callback fires; idle() then runs the coroutine that MineNor posted to the main looper.
        val activity = Robolectric.buildActivity(MakerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * This reads Application's private callback list by reflection, since the platform has no
     * getter for registered callbacks.
     */
    private fun stillRegistered(callback: Any?) =
        ReflectionHelpers.getField<List<Any>>(app, "mActivityLifecycleCallbacks").contains(callback)

    /**
     * It counts only direct children of the content frame with that id, so it catches a view added
     * twice but not one nested deeper.
     */
    private fun count(activity: MakerActivity, id: Int): Int {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).count { content.getChildAt(it).id == id }
    }

    @Test
    fun resumingTheEditorLoadsTheExitAdIntoTheCloseView() {
        val callback = mineNor.callback
        val activity = resumeEditor()

        assertFalse(stillRegistered(callback))
        assertEquals(1, count(activity, R.id.ph_ad_close_view))
        assertEquals(1, count(activity, R.id.ph_ad_close_background))
        val container = activity.findViewById<ViewGroup>(R.id.ph_ad_close_container)
        assertEquals(1, container.childCount)
        val adView = container.getChildAt(0) as MaxNativeAdView
        assertTrue(adView.titleTextView!!.text.isNotEmpty())
        assertSame(adView, mineNor.adView!!.view)
        assertTrue(adView.height > 0)
        assertEquals(adView.height, container.minimumHeight)
        val closeView = activity.findViewById<View>(R.id.ph_ad_close_view)
        // INVISIBLE rather than VISIBLE: the ad is loaded and laid out but not shown yet.
        assertEquals(View.INVISIBLE, closeView.visibility)

        // Top 24 and bottom 48 differ so that a swapped pair fails. The close view must have an
        // insets listener that pads it by the bars.
        val bars = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build()
        ViewCompat.dispatchApplyWindowInsets(closeView, bars)
        assertEquals(listOf(24, 48), listOf(closeView.paddingTop, closeView.paddingBottom))
    }

    @Test
    fun disabledExitAdsAddAndLoadNothing() {
        // This is set before the activity resumes. With ads off, the run must still unregister its
        // callback, add no close view and leave adView null.
        MineNor.enabled = false
        val callback = mineNor.callback
        val activity = resumeEditor()

        assertFalse(stillRegistered(callback))
        assertEquals(0, count(activity, R.id.ph_ad_close_view))
        assertNull(mineNor.adView)
    }

    @Test
    fun aFailedLoadIsLoggedAndLeavesNoAd() {
        // The stub AdController makes every load fail with this error.
        mineNor.adController.loadError = Exception("no fill")
        val activity = resumeEditor()

        val logged = ShadowLog.getLogsForTag("MineNor").map { it.msg }
        // The one log line is a fixed prefix followed by the exception's message.
        assertEquals(listOf("AppLovin exit ad failed to load. Error: no fill"), logged)
        assertNull(mineNor.adView)
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.ph_ad_close_container).childCount)
    }

    @Test
    fun aSecondRunKeepsTheAdAlreadyLoaded() {
        val activity = resumeEditor()
        val loaded = mineNor.adView
        assertNotNull(loaded)

        // This runs the load again with the third argument false after the first resume has
        // already loaded an ad. adView must stay the same object, and no second close view or ad
        // view may appear.
        runBlocking { LoadExitAdContinuation(mineNor, activity, false).run() }

        assertSame(loaded, mineNor.adView)
        assertEquals(1, count(activity, R.id.ph_ad_close_view))
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.ph_ad_close_container).childCount)
    }
}
