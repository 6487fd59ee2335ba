/*
 * Checks that the splash screen starts MainActivityhouse exactly 3000 ms after setup, not 1 ms
 * sooner, and finishes itself when it does.
 */
package com.priretra.demegrepair

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The app's start: README runs this test alone to start the launcher activity. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun splashOpensHomeAfterThreeSecondsAndFinishes() {
        // Keeps the fade from moving the clock on inside setup().
        ShadowChoreographer.setPaused(true)
        val splash = Robolectric.buildActivity(SplashActivity_main::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())

        // Stops 1 ms short of the 3000 ms mark, where nothing may be started yet.
        looper.idleFor(Duration.ofMillis(2999))
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)

        // This last millisecond reaches 3000 ms, where the start and finish must both have
        // happened.
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(MainActivityhouse::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
