package com.priretra.demegrepair

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.design.widget.NavigationView
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.Toast

/**
 * Home screen with a bottom bar, a side drawer and eighteen buttons, each button opening its own
 * priretra_N screen.
 */
class MainActivityhouse : AppCompatActivity() {

    /**
     * Opened by every rate action. Each of those calls checks resolveActivity first, so on a
     * device with no app for the market scheme the tap does nothing rather than starting an
     * activity that cannot be resolved.
     */
    val rate = "market://details?id=com.priretra.demegrepair"
    /**
     * Used only by the drawer's nav_Fbdmore item.
     */
    val more = "https://play.google.com/store/apps/developer?id=Sampleworks"
    /**
     * Sent as EXTRA_TEXT by both share actions, the bottom bar's btm_nav3 and the drawer's
     * nav_Fapkapps.
     */
    val share = "http://play.google.com/store/apps/details?id=com.priretra.demegrepair"
    /**
     * Read only by onBackPressed, which shows the exit dialog only while this is false.
     */
    var exit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mainempty)

        // setToolbar looks up myToolbar and myDrawerLayout, so it has to come after
        // setContentView.
        setToolbar()

        val navi_menu = findViewById<BottomNavigationView>(R.id.new_menu)

        navi_menu.setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {

                // An item id not listed here runs nothing, yet the listener still reaches the
                // return true below.
                when (item.itemId) {

                    R.id.btm_nav1 -> {

                        val fhasansrate = Intent(Intent.ACTION_VIEW, Uri.parse(rate))
                        // resolveActivity returns null when no installed app accepts the market
                        // URI, and the tap is then ignored.
                        if (fhasansrate.resolveActivity(packageManager) != null) startActivity(fhasansrate)

                    }

                    R.id.btm_nav2 -> {

                        // Same rating intent as btm_nav1, preceded by a short toast.
                        Toast.makeText(this@MainActivityhouse, "Thanks for rateing", Toast.LENGTH_SHORT).show()
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(rate))
                        if (intent.resolveActivity(packageManager) != null) startActivity(intent)
                    }

                    R.id.btm_nav3 -> {

                        // A plain-text ACTION_SEND wrapped in createChooser, so the user picks the
                        // target app each time instead of a remembered default.
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        val shareLink = share
                        val shareTitle = "visit Sampleworks..."
                        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareTitle)
                        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareLink)

                        startActivity(Intent.createChooser(shareIntent, "Share Via"))

                    }

                    R.id.btm_nav4 -> {

                        // setCancelable(false) stops the back key and outside taps from dismissing
                        // the dialog, so the user must press one of its three buttons.
                        val alart = AlertDialog.Builder(this@MainActivityhouse)
                        alart.setIcon(R.drawable.exit_lert)
                        alart.setTitle(R.string.exite_msg)
                        alart.setCancelable(false)
                        alart.setMessage(R.string.exite_msgtow)
                        // Neutral button: shows a toast and opens the rating link. The dialog
                        // closes but the activity stays open.
                        alart.setNeutralButton("রেটিং", object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface, which: Int) {
                                Toast.makeText(this@MainActivityhouse, "\u09a7\u09a8\u09cd\u09af\u09ac\u09be\u09a6 \u09b0\u09c7\u099f\u09bf\u0982 \u09ac\u09be\u09b0 \u09af\u09be\u0993\u09df\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u0964", Toast.LENGTH_SHORT).show()
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(rate))
                                if (intent.resolveActivity(packageManager) != null) startActivity(intent)
                            }
                        })
                        // The body is empty because AlertDialog dismisses itself after any button
                        // click, so this button only closes the dialog.
                        alart.setNegativeButton("না!", object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface, which: Int) {
                            }
                        })
                        // Positive button: finish() closes this activity.
                        alart.setPositiveButton("হ্যা!", object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface, which: Int) {
                                finish()
                            }
                        })
                        alart.show()
                    }

                }
                // Returning true marks the tapped item as selected in the bottom bar for every id,
                // including ids the when block ignores.
                return true
            }
        })


        val navi_view = findViewById<NavigationView>(R.id.navigation_menu)

        navi_view.setNavigationItemSelectedListener(object : NavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {

                // Unlike the bottom bar, each handled item returns true itself and any other id
                // falls through to return false, so unhandled drawer items are not marked as
                // selected.
                when (item.itemId) {

                    R.id.nav_Fapkapps -> {

                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        val shareLink = share
                        val shareTitle = "visit Sampleworks..."
                        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareTitle)
                        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareLink)

                        startActivity(Intent.createChooser(shareIntent, "Share Via"))
                        return true
                    }

                    R.id.nav_Fbdmore -> {
                        // Started without a resolveActivity check, so this relies on some
                        // installed app handling https links.
                        val fhasansmore = Intent(Intent.ACTION_VIEW, Uri.parse(more))
                        startActivity(fhasansmore)
                        return true
                    }

                    R.id.nav_Frate -> {
                        val fhasansrate = Intent(Intent.ACTION_VIEW, Uri.parse(rate))
                        if (fhasansrate.resolveActivity(packageManager) != null) startActivity(fhasansrate)
                        return true
                    }

                }

                return false

            }

        })

        // btn1 to btn18 map one to one onto priretra_1 to priretra_18.
        findViewById<Button>(R.id.btn1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Explicit intent: the target class is named directly, so no intent resolution is
                // involved.
                val intent = Intent(this@MainActivityhouse, priretra_1::class.java)
                startActivity(intent)
            }
        })
        findViewById<Button>(R.id.btn2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@MainActivityhouse, priretra_2::class.java)
                startActivity(intent)
            }
        })
        findViewById<Button>(R.id.btn3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@MainActivityhouse, priretra_3::class.java)
                startActivity(intent)
            }
        })
        findViewById<Button>(R.id.btn4).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@MainActivityhouse, priretra_4::class.java)
                startActivity(intent)
            }
        })
        findViewById<Button>(R.id.btn5).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@MainActivityhouse, priretra_5::class.java)
                startActivity(intent)
            }
        })
        findViewById<Button>(R.id.btn6).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@MainActivityhouse, priretra_6::class.java)
                startActivity(intent)
            }
        })
        findViewById<Button>(R.id.btn7).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@MainActivityhouse, priretra_7::class.java)
                startActivity(intent)
            }
        })
        findViewById<Button>(R.id.btn8).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@MainActivityhouse, priretra_8::class.java)
                startActivity(intent)
            }
        })
        findViewById<Button>(R.id.btn9).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@MainActivityhouse, priretra_9::class.java)
                startActivity(intent)
            }
        })
        findViewById<Button>(R.id.btn10).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@MainActivityhouse, priretra_10::class.java)
                startActivity(intent)
            }
        })
        findViewById<Button>(R.id.btn11).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@MainActivityhouse, priretra_11::class.java)
                startActivity(intent)
            }
        })
        findViewById<Button>(R.id.btn12).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@MainActivityhouse, priretra_12::class.java)
                startActivity(intent)
            }
        })
        findViewById<Button>(R.id.btn13).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@MainActivityhouse, priretra_13::class.java)
                startActivity(intent)
            }
        })
        findViewById<Button>(R.id.btn14).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@MainActivityhouse, priretra_14::class.java)
                startActivity(intent)
            }
        })
        findViewById<Button>(R.id.btn15).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@MainActivityhouse, priretra_15::class.java)
                startActivity(intent)
            }
        })
        findViewById<Button>(R.id.btn16).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@MainActivityhouse, priretra_16::class.java)
                startActivity(intent)
            }
        })
        findViewById<Button>(R.id.btn17).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@MainActivityhouse, priretra_17::class.java)
                startActivity(intent)
            }
        })
        findViewById<Button>(R.id.btn18).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@MainActivityhouse, priretra_18::class.java)
                startActivity(intent)
            }
        })

    }


    /**
     * Installs myToolbar as the action bar, then creates a toggle that turns the toolbar's
     * navigation icon into the drawer button, with open and close as its accessibility strings.
     */
    private fun setToolbar() {
        setSupportActionBar(findViewById(R.id.myToolbar))
        val drawerToggle = ActionBarDrawerToggle(this, findViewById<DrawerLayout>(R.id.myDrawerLayout),
                findViewById(R.id.myToolbar), R.string.open, R.string.close)
        // The toggle has to listen to the drawer so the icon follows drawer slides made by swiping
        // as well as by tapping.
        findViewById<DrawerLayout>(R.id.myDrawerLayout).addDrawerListener(drawerToggle)
        // syncState matches the icon to the drawer's current open or closed state, for example
        // when the activity is recreated with the drawer open.
        drawerToggle.syncState()

    }


    /**
     * Back first closes an open start-side drawer. Otherwise it shows the exit dialog.
     * super.onBackPressed is never called, so back never closes the screen directly. Only the
     * dialog's positive button does.
     */
    override fun onBackPressed() {

        if (findViewById<DrawerLayout>(R.id.myDrawerLayout).isDrawerOpen(Gravity.START)) {

            findViewById<DrawerLayout>(R.id.myDrawerLayout).closeDrawer(Gravity.START)

        } else {

            if (!exit) {

                val alart = AlertDialog.Builder(this)
                alart.setIcon(R.drawable.exit_lert)
                alart.setTitle(R.string.exite_msg)
                // Same three buttons as the bottom bar's exit dialog, with the same actions.
                alart.setNeutralButton("রেটিং", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        Toast.makeText(this@MainActivityhouse, "\u09a7\u09a8\u09cd\u09af\u09ac\u09be\u09a6 \u09b0\u09c7\u099f\u09bf\u0982 \u09ac\u09be\u09b0 \u09af\u09be\u0993\u09df\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u0964", Toast.LENGTH_SHORT).show()
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(rate))
                        if (intent.resolveActivity(packageManager) != null) startActivity(intent)
                    }
                })
                alart.setNegativeButton("না!", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                    }
                })
                alart.setPositiveButton("হ্যা!", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        finish()
                    }
                })
                // Non-cancelable here as well, so pressing back while the dialog is showing does
                // not dismiss it.
                alart.setCancelable(false)
                alart.setMessage(R.string.exite_msgtow)
                alart.show()


            }
        }
    }
}
