package metrics

import android.os.SystemClock

/**
 * A measured span of the app's work, by its [name].
 */
class AppTrace(val name: String) {

    private var startedAt: Long = NOT_STARTED

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    /**
     * The time since [start] in milliseconds, or null when the trace was not started or is already
     * stopped.
     */
    fun stop(): Long? {
        if (startedAt == NOT_STARTED) return null
        return (SystemClock.elapsedRealtime() - startedAt).also { startedAt = NOT_STARTED }
    }

    private companion object {
        const val NOT_STARTED = -1L
    }
}
