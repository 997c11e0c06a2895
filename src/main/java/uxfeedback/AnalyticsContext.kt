package uxfeedback

import android.util.Log

/**
 * Hands UX feedback events on. The survey service itself is not part of the app, so they are
 * logged.
 */
object AnalyticsContext {

    fun send(event: UxFeedbackEvent) {
        Log.i("UxFeedback", event.toString())
    }
}
