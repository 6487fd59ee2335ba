// Stand-in for the Facebook ads SDK (com.facebook.ads), which no registry here serves: only the
// members that the app's screens call. It fetches and shows no ads; each load answers later on the
// main thread, as a network answer would, with an ad that has no content.
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

interface Ad

class AdError(val errorMessage: String)

enum class AdSize { BANNER_HEIGHT_50 }

interface AdListener {
    fun onError(ad: Ad, adError: AdError)
    fun onAdLoaded(ad: Ad)
    fun onAdClicked(ad: Ad)
    fun onLoggingImpression(ad: Ad)
}

interface InterstitialAdListener : AdListener {
    fun onInterstitialDisplayed(ad: Ad)
    fun onInterstitialDismissed(ad: Ad)
}

private val mainThread = Handler(Looper.getMainLooper())

class AdView(context: Context, placementId: String, adSize: AdSize) : View(context), Ad {
    private var listener: AdListener? = null

    fun setAdListener(listener: AdListener) {
        this.listener = listener
    }

    fun loadAd() {
        mainThread.post { listener?.onAdLoaded(this) }
    }

    /** Lets go of the listener, so a destroyed banner reports nothing. */
    fun destroy() {
        listener = null
    }
}

class InterstitialAd(context: Context, placementId: String) : Ad {
    private var listener: InterstitialAdListener? = null
    var isAdLoaded = false
        private set
    var isAdInvalidated = false
        private set

    fun setAdListener(listener: InterstitialAdListener) {
        this.listener = listener
    }

    /** A destroyed ad reports nothing, as its answer is no longer wanted. */
    fun loadAd() {
        mainThread.post {
            if (!isAdInvalidated) {
                isAdLoaded = true
                listener?.onAdLoaded(this)
            }
        }
    }

    /**
     * Reports a display at once even if no load has answered, and returns nothing; the SDK's
     * show() returns a boolean telling whether the ad was shown.
     */
    fun show() {
        listener?.onInterstitialDisplayed(this)
    }

    fun destroy() {
        isAdInvalidated = true
    }
}
