/*
 * Robolectric checks of the ad screens priretra_4, priretra_6 and priretra_7.
 * showsInterstitialAfter checks a screen's banner and up target, then measures from the moment its
 * interstitial load answered and expects the display log exactly delay milliseconds later, not one
 * earlier. The other tests check that leaving a screen stops a pending display and drops its
 * banner's listener. All timing rests on the paused main looper, which runs posted work only when
 * the test idles it.
 */
package com.priretra.demegrepair

import android.os.Looper
import android.os.SystemClock
import android.support.v7.app.AppCompatActivity
import android.widget.LinearLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdScreenTest {
    /**
     * Main looper shadow; posted load answers and delayed displays run only inside idle() or
     * idleFor(), so the test decides when each happens.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    /**
     * Succeeds only if the screen logged that exact message under its own simple class name.
     */
    private fun displayed(screen: Class<*>) =
        ShadowLog.getLogsForTag(screen.simpleName).any { it.msg == "Interstitial ad displayed." }

    /** Opens the screen, checks its banner and up target, and times the interstitial from its load. */
    private fun showsInterstitialAfter(screen: Class<out AppCompatActivity>, banner: Int, delay: Long) {
        val controller = Robolectric.buildActivity(screen).create()
        // The interstitial's load answers here, before frames move the clock on.
        looper.idle()
        // The display delay is counted from this instant, not from when the screen became visible.
        val loaded = SystemClock.uptimeMillis()
        val activity = controller.start().postCreate(null).resume().visible().get()
        // getChildAt(0) is null for an empty container, so an empty banner also fails this check.
        assertTrue(activity.findViewById<LinearLayout>(banner).getChildAt(0) is AdView)
        // The up target comes from the activity's declared parent; if none is declared, the !!
        // operators throw.
        assertEquals(MainActivityhouse::class.java.name,
            activity.supportParentActivityIntent!!.component!!.className)

        // Example: the load answered at 100 ms, frames moved the clock to 180 ms, and the delay is
        // 5000; this idles 100+5000-1-180 = 4919 ms to 5099, one short of 5100, and the next 1 ms
        // reaches it.
        looper.idleFor(Duration.ofMillis(loaded + delay - 1 - SystemClock.uptimeMillis()))
        assertFalse(displayed(screen))
        looper.idleFor(Duration.ofMillis(1))
        assertTrue(displayed(screen))
        controller.pause().stop().destroy()
    }

    @Test
    fun priretra4ShowsTheInterstitialFiveSecondsAfterItLoads() {
        showsInterstitialAfter(priretra_4::class.java, R.id.Facebook_bannerd, 5000)
    }

    @Test
    fun priretra6ShowsTheInterstitialTwoSecondsAfterItLoads() {
        showsInterstitialAfter(priretra_6::class.java, R.id.Facebook_bannerf, 2000)
    }

    @Test
    fun aScreenLeftBeforeItsDelayShowsNone() {
        val controller = Robolectric.buildActivity(priretra_4::class.java).setup()
        // 4000 ms is still short of priretra_4's 5000 ms delay.
        looper.idleFor(Duration.ofMillis(4000))
        controller.pause().stop().destroy()
        // Takes the clock 1000 ms past the delay, so a display left pending at destroy would have
        // run by now.
        looper.idleFor(Duration.ofMillis(2000))
        assertFalse(displayed(priretra_4::class.java))
    }

    @Test
    fun aScreenLeftReleasesItsBanner() {
        for ((screen, banner) in listOf(priretra_4::class.java to R.id.Facebook_bannerd,
                priretra_6::class.java to R.id.Facebook_bannerf, priretra_7::class.java to R.id.Facebook_bannerg)) {
            val controller = Robolectric.buildActivity(screen).create()
            var answered = false
            // Only create() has run, so any load answer the screen queued is still waiting on the
            // looper.
            val adView = controller.get().findViewById<LinearLayout>(banner).getChildAt(0) as AdView
            // A posted load answer reads the listener only when it runs, so this listener would
            // hear any answer still queued.
            adView.setAdListener(object : AdListener {
                override fun onError(ad: Ad, adError: AdError) {}
                override fun onAdLoaded(ad: Ad) { answered = true }
                override fun onAdClicked(ad: Ad) {}
                override fun onLoggingImpression(ad: Ad) {}
            })
            controller.destroy()
            // A released banner's load answer reaches no one.
            looper.idle()
            // The message names the screen, so a failure shows which one kept its listener.
            assertFalse(screen.simpleName, answered)
        }
    }
}
