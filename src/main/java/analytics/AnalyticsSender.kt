package analytics

import android.util.Log

/**
 * Sends analytics events: each event is named, carries the hhtm label of the screen it comes from
 * and its params.
 */
object AnalyticsSender {

    private const val TAG = "AnalyticsSender"

    fun send(eventName: String, hhtmLabel: String, params: Map<String, String>) {
        Log.i(TAG, "$eventName hhtmSource=$hhtmLabel $params")
    }
}
