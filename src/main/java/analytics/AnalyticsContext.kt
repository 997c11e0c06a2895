package analytics

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.analytics.internal.AnalyticsLogger

/**
 * The app's analytics entry point: hands each event to the client the application sets, and keeps
 * the hhtm label of the screen shown now, which goes with events as their extra.
 */
object AnalyticsContext {

    @Volatile
    private var client: AnalyticsClient? = null

    @Volatile
    private var currentScreen: BaseHhtmContext? = null

    /**
     * The context callers send through when they name none.
     */
    val DEFAULT: AnalyticsContext
        get() = this

    fun setClient(client: AnalyticsClient) {
        this.client = client
    }

    /**
     * Makes [screen] the screen shown now.
     */
    fun onScreenShown(screen: BaseHhtmContext) {
        currentScreen = screen
    }

    /**
     * Clears the screen shown now.
     */
    fun clearCurrentScreen() {
        currentScreen = null
    }

    /**
     * Sends [eventName] from [hhLabel]; with [withExtra], the label of the screen shown now goes as
     * hhtmFrom. Before a client is set, events are dropped.
     */
    internal fun send(eventName: String, hhLabel: String, params: Map<String, Any?>, withExtra: Boolean) {
        val data = mutableMapOf<String, Any?>(EVENT to eventName, HHTM_SOURCE to hhLabel)
        val screen = currentScreen
        if (withExtra && screen != null) {
            data[HHTM_FROM] = screen.hhLabel
        }
        data.putAll(params)
        client?.log(AnalyticsLogger.Type.INTERNAL, data)
    }

    private const val EVENT = "event"
    private const val HHTM_SOURCE = "hhtmSource"
    private const val HHTM_FROM = "hhtmFrom"
}
