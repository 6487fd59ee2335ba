/*
 * Robolectric checks of the home screen MainActivityhouse: its eighteen buttons, the bottom bar
 * and drawer items for rating, sharing and more apps, the exit dialog, and back handling with the
 * drawer open. Each test gets a freshly set-up activity through the home field. The helpers tap a
 * view or menu item, then read what was started from Robolectric's queue of started intents, and
 * each read consumes one entry in start order. The exit dialog is always fetched as the latest
 * dialog shown.
 */
package com.priretra.demegrepair

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.support.design.widget.BottomNavigationView
import android.support.design.widget.NavigationView
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * The market link that every rate action is expected to open.
     */
    private val rate = "market://details?id=com.priretra.demegrepair"
    /**
     * setup() runs the whole lifecycle up to visible, and JUnit builds a new instance per test, so
     * no state carries between tests.
     */
    private val home = Robolectric.buildActivity(MainActivityhouse::class.java).setup().get()

    init {
        // A store app that takes market links, as a device with a store has.
        val store = ComponentName("store", "store.Details")
        shadowOf(home.packageManager).addActivityIfNotPresent(store)
        // The DEFAULT category and the market scheme let an implicit VIEW intent for a market link
        // resolve to this component.
        shadowOf(home.packageManager).addIntentFilterForActivity(store,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
    }

    private fun tapBottom(id: Int) {
        // Clicks the item's own view inside the bar, as a user tap would, then idles so anything
        // the click posted runs before the test asserts.
        home.findViewById<BottomNavigationView>(R.id.new_menu).findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tapDrawer(id: Int) {
        // Selects the item directly without opening the drawer, and does not idle the looper.
        home.findViewById<NavigationView>(R.id.navigation_menu).menu.performIdentifierAction(id, 0)
    }

    /**
     * Pops the oldest intent not yet read; it gives null when nothing more was started.
     */
    private fun started(): Intent = shadowOf(home).nextStartedActivity

    private fun assertOpened(page: String) {
        val intent = started()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(page, intent.dataString)
    }

    /** Lets the drawer slide: it moves only as the window is drawn. */
    private fun settle() {
        val decor = home.window.decorView
        // createBitmap rejects a zero width or height, so this relies on setup() having laid out
        // the window.
        val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        repeat(40) {
            // 40 frames of 16 ms move the clock on by 640 ms in all.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            decor.draw(canvas)
        }
    }

    /**
     * The cast throws if the most recent dialog is not an AlertDialog.
     */
    private fun exitDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun press(button: Int) {
        exitDialog().getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachButtonOpensItsDeclaredScreen() {
        for (n in 1..18) {
            // getIdentifier gives 0 for a missing name, and findViewById then returns null, so a
            // missing button fails the test.
            val button = home.resources.getIdentifier("btn$n", "id", home.packageName)
            home.findViewById<View>(button).performClick()
            val screen = started().component!!
            assertEquals("com.priretra.demegrepair.priretra_$n", screen.className)
            // Declared in the manifest, or a device could not start it.
            home.packageManager.getActivityInfo(screen, 0)
        }
    }

    @Test
    fun rateItemsOpenTheStorePage() {
        tapBottom(R.id.btm_nav1)
        assertOpened(rate)
        tapDrawer(R.id.nav_Frate)
        assertOpened(rate)
        tapBottom(R.id.btm_nav2)
        assertOpened(rate)
        // Only the latest toast is read, so this does not show which of the three items raised it.
        assertEquals("Thanks for rateing", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareItemsOfferTheStoreLinkThroughAChooser() {
        tapBottom(R.id.btm_nav3)
        tapDrawer(R.id.nav_Fapkapps)
        // The bottom item's chooser is read first and the drawer's second, in the order they were
        // started.
        for (chooser in listOf(started(), started())) {
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE))
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("text/plain", send.type)
            assertEquals("visit Sampleworks...", send.getStringExtra(Intent.EXTRA_SUBJECT))
            assertEquals("http://play.google.com/store/apps/details?id=com.priretra.demegrepair",
                send.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun moreAppsOpensTheDeveloperPage() {
        tapDrawer(R.id.nav_Fbdmore)
        assertOpened("https://play.google.com/store/apps/developer?id=Sampleworks")
    }

    @Test
    fun exitDialogButtons() {
        tapBottom(R.id.btm_nav4)
        // Not cancelable, so the dialog can be closed only through its buttons.
        assertFalse(shadowOf(exitDialog()).isCancelable)
        press(DialogInterface.BUTTON_NEGATIVE)
        // Negative only closes the dialog and leaves the activity running.
        assertFalse(home.isFinishing)

        tapBottom(R.id.btm_nav4)
        press(DialogInterface.BUTTON_NEUTRAL)
        // Neutral opens the rate page and also keeps the activity.
        assertOpened(rate)
        assertFalse(home.isFinishing)

        tapBottom(R.id.btm_nav4)
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(home.isFinishing)
    }

    @Test
    fun backClosesAnOpenDrawerBeforeAskingToExit() {
        val drawer = home.findViewById<DrawerLayout>(R.id.myDrawerLayout)
        val toolbar = home.findViewById<Toolbar>(R.id.myToolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        settle()
        assertTrue(drawer.isDrawerOpen(Gravity.START))

        home.onBackPressed()
        settle()
        assertFalse(drawer.isDrawerOpen(Gravity.START))
        // Null means no dialog was shown at any point in this test, so this first back only closed
        // the drawer.
        assertNull(ShadowDialog.getLatestDialog())

        // With the drawer closed, back asks to exit instead of finishing.
        home.onBackPressed()
        assertTrue(exitDialog().isShowing)
        assertFalse(shadowOf(exitDialog()).isCancelable)
        assertFalse(home.isFinishing)
    }
}
