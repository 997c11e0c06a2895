/*
 * Tracks time-limited shutdowns, per feature and global, stored as absolute end times in epoch
 * milliseconds. The setters take durations and add them to the current clock, or clear the window
 * on null or non-positive input. isFeatureShutdown reports true while either window is still open.
 */
package app.shutdown

import android.content.Context
import tracer.Tracer

class FeatureShutdownManager(context: Context, libraryPackageName: String) {

    /**
     * Maps each feature name to its end time; it is replaced with a new map on each change rather
     * than mutated.
     */
    private var featureShutdowns = emptyMap<String, Long>()
    /**
     * Long.MIN_VALUE means no global shutdown, since every current time is greater.
     */
    private var globalShutdownUntilMs = Long.MIN_VALUE

    /**
     * Example: at time 1000 with a feature end of 1500, 1000 < 1500 gives true; with no entry, the
     * MIN_VALUE fallback gives false.
     */
    fun isFeatureShutdown(featureName: String): Boolean = System.currentTimeMillis().let { currentTimeMs ->
        currentTimeMs < globalShutdownUntilMs || currentTimeMs < getFeatureShutdownUntil(featureName)
    }

    fun setFeatureShutdown(featureName: String, featureShutdownMs: Long?) {
        featureShutdowns = if (featureShutdownMs != null && featureShutdownMs > 0) {
            featureShutdowns + (featureName to (System.currentTimeMillis() + featureShutdownMs))
        } else {
            featureShutdowns - featureName
        }
    }

    fun setGlobalShutdown(globalShutdownMs: Long?) {
        globalShutdownUntilMs = if (globalShutdownMs != null && globalShutdownMs > 0) {
            System.currentTimeMillis() + globalShutdownMs
        } else {
            Long.MIN_VALUE
        }
    }

    private fun getFeatureShutdownUntil(featureName: String): Long = featureShutdowns[featureName] ?: Long.MIN_VALUE

    companion object {

        /**
         * Returns the manager held by the tracer instead of building a new one.
         */
        fun fromTracer(tracer: Tracer): FeatureShutdownManager = tracer.getFeatureShutdownManager()
    }
}
