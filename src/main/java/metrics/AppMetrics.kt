package metrics

/**
 * The app's performance traces; the startup trace runs from the root's start to its first screen.
 */
object AppMetrics {

    private var startupTrace = AppTrace(STARTUP_TRACE)

    @Synchronized
    fun startupTrace(): AppTrace = startupTrace

    /**
     * Drops what was measured before: the next startup trace starts anew.
     */
    @Synchronized
    fun reset() {
        startupTrace = AppTrace(STARTUP_TRACE)
    }

    private const val STARTUP_TRACE = "app_startup"
}
