package tracer

import app.shutdown.FeatureShutdownManager

/**
 * The app's crash and performance tracer, as its features see it: it keeps the limits its server
 * sets on each feature's sending.
 */
interface Tracer {
    fun getFeatureShutdownManager(): FeatureShutdownManager
}
