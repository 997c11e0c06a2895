package tracker

import android.util.Log

/**
 * Sends the events of the ad-campaign tracker.
 */
object EventTracker {

    private const val TAG = "EventTracker"

    fun send(event: TrackerEvent) {
        Log.i(TAG, event.name)
    }
}
