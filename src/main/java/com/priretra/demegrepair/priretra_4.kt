/*
 * Runs a screen with a toolbar and up button, a banner ad at the foot of the layout, and a
 * full-screen interstitial ad shown a few seconds after it loads. onCreate builds and loads both
 * ads. When the interstitial's onAdLoaded fires, showAdWithDelay posts showInterstitial to the
 * main-thread handler. onDestroy releases both ads and cancels any pending post, so the two ad
 * fields and the handler are shared across creation, the delayed callback and teardown.
 */
package com.priretra.demegrepair

import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.widget.LinearLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

/**
 * Declared open, so other activities can subclass it and inherit the same ad flow.
 */
open class priretra_4 : AppCompatActivity() {
    private val TAG = "priretra_4"
    /**
     * Assigned in onCreate and read in onDestroy, which relies on onCreate having run first.
     */
    private lateinit var adView: AdView
    /**
     * Set once in onCreate; nullable so showInterstitial and onDestroy check it before use.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Built on the main thread, so showInterstitial runs there too and never overlaps the lifecycle
     * callbacks.
     */
    internal var handler = Handler()
    // Shows the interstitial only if it is loaded and still valid
    internal var showInterstitial: Runnable = Runnable {
        // The ad may have become invalid during the delay, so both flags are checked again when
        // showInterstitial runs.
        if (interstitialAd != null && interstitialAd!!.isAdLoaded && !interstitialAd!!.isAdInvalidated) {
            interstitialAd!!.show()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.priretra_d)
        setSupportActionBar(findViewById(R.id.myToolbar))
        // The !! assumes setSupportActionBar installed the layout's myToolbar; without it this
        // throws.
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()!!.setDisplayShowHomeEnabled(true)

        adView = AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50)
        val adContainer = findViewById<LinearLayout>(R.id.Facebook_bannerd)
        adContainer.addView(adView)
        // Every banner event is ignored, so a failed banner load leaves the container empty and is
        // not retried.
        adView.setAdListener(object : AdListener {
            override fun onError(ad: Ad, adError: AdError) {}
            override fun onAdLoaded(ad: Ad) {}
            override fun onAdClicked(ad: Ad) {}
            override fun onLoggingImpression(ad: Ad) {}
        })
        adView.loadAd()

        // The interstitial loads independently of the banner, and nothing is shown until
        // onAdLoaded fires.
        interstitialAd = InterstitialAd(this, getString(R.string.facebook_intertial))
        interstitialAd!!.setAdListener(object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                Log.e(TAG, "Interstitial ad displayed.")}
            override fun onInterstitialDismissed(ad: Ad) {
                Log.e(TAG, "Interstitial ad dismissed.")}
            override fun onError(ad: Ad, adError: AdError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.errorMessage)}
            override fun onAdLoaded(ad: Ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!")
                // Only a successful load schedules the show; onError schedules nothing, so a
                // failed load means no interstitial here.
                showAdWithDelay() }
            override fun onAdClicked(ad: Ad) {
                Log.d(TAG, "Interstitial ad clicked!")}
            override fun onLoggingImpression(ad: Ad) {
                Log.d(TAG, "Interstitial ad impression logged!")}
        })
        interstitialAd!!.loadAd()
    }
    private fun showAdWithDelay() {
        // Waits 5000 ms: an ad loaded at time t appears at about t+5 s, unless onDestroy cancels
        // the post first.
        handler.postDelayed(showInterstitial, 5000)
    }
    override fun onDestroy() {
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
        adView.destroy()
        // Cancelling the post stops showInterstitial from firing on a destroyed activity. Both run
        // on the main thread, so the runnable cannot slip in between the destroy calls above and
        // this line.
        handler.removeCallbacks(showInterstitial)
        super.onDestroy()
    }
}
