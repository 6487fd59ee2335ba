/*
 * Shows a fullscreen splash with a fading icon, then after 3000 ms opens MainActivityhouse and
 * finishes itself.
 */
package com.priretra.demegrepair

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView

class SplashActivity_main : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView so the layout is shown without the status bar.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_splash)
        val FadeAnim = AnimationUtils.loadAnimation(this, R.anim.fade)
            findViewById<ImageView>(R.id.spidericon).animation = FadeAnim


        // Handler() binds to the calling thread's looper, the main thread here, so run executes on
        // the UI thread.
        Handler().postDelayed(object : Runnable{override fun run() {
            startActivity(Intent(this@SplashActivity_main,
                MainActivityhouse::class.java))
            // Removes the splash from the back stack, so back from the home screen does not return
            // here.
            finish()
        }  }, 3000)

    }
}
