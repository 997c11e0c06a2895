package analytics

import java.util.concurrent.ConcurrentHashMap
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.analytics.internal.AnalyticsLogger

/**
 * The app's analytics entry point: hands each event to the client the application sets, and keeps
 * the hhtm label of the screen shown now, which goes with events as their extra.
 */
object AnalyticsContext {

    @Volatile
    private var client: AnalyticsClient? = null

    @Volatile
    private var currentHhLabel: String? = null

    private val keptParams = ConcurrentHashMap<String, AnalyticsParam>()

    /**
     * The context callers send through when they name none.
     */
    val DEFAULT: AnalyticsContext
        get() = this

    fun setClient(client: AnalyticsClient) {
        this.client = client
    }

    /**
     * The hhtm label of the screen shown now; empty when none is.
     */
    fun getCurrentHhLabel(): String = currentHhLabel.orEmpty()

    /**
     * The hhtm label of the screen shown now, as the source of an event sent from it.
     */
    val currentSource: String
        get() = getCurrentHhLabel()

    /** The hhtm source a request sends when its label names no screen: the screen shown now. */
    fun defaultSourceLabel(): String = getCurrentHhLabel()

    /** The hhtm "from" a request sends when its label names none: the default context's empty label. */
    fun defaultFromLabel(): String = BaseHhtmContext.default().hhLabel

    /**
     * The label of the screen shown now, as an action on it carries it.
     */
    val currentLabel: HhtmLabel
        get() = HhtmLabel(HhtmContext.entries.firstOrNull { it.hhLabel == getCurrentHhLabel() } ?: BaseHhtmContext.default())

    /**
     * Sends [eventName] with [attributes] from the screen labelled [source].
     */
    fun trackEvent(eventName: String, attributes: Map<String, String>, source: String) {
        send(eventName, source, attributes, withExtra = false)
    }

    internal fun setCurrentHhLabel(hhLabel: String) {
        currentHhLabel = hhLabel
    }

    /**
     * Keeps [param] in place of the one under the same key; it goes with every event sent after.
     */
    fun put(param: AnalyticsParam) {
        keptParams[param.key] = param
    }

    /**
     * Clears the screen shown now.
     */
    fun clearCurrentScreen() {
        currentHhLabel = null
    }

    /**
     * Sends [eventName] from [hhLabel]; with [withExtra], the label of the screen shown now goes as
     * hhtmFrom. Before a client is set, events are dropped.
     */
    internal fun send(eventName: String, hhLabel: String, params: Map<String, Any?>, withExtra: Boolean) {
        val data = mutableMapOf<String, Any?>(EVENT to eventName, HHTM_SOURCE to hhLabel)
        val screenLabel = currentHhLabel
        if (withExtra && screenLabel != null) {
            data[HHTM_FROM] = screenLabel
        }
        keptParams.values.forEach { param -> param.value?.let { data[param.key] = it } }
        data.putAll(params)
        client?.log(AnalyticsLogger.Type.INTERNAL, data)
    }

    /**
     * Sends [event]: a bare hhtm label goes as an event of its own from the screen it names, with the screen shown
     * now as hhtmFrom.
     */
    fun send(event: tracking.AnalyticsEvent) = when (event) {
        is tracking.AnalyticsEvent.HhtmLabel -> send(HHTM_LABEL, event.hhLabel, emptyMap(), withExtra = true)
        is tracking.AnalyticsEvent.PreviousScreen -> send(HHTM_LABEL, event.hhLabel, mapOf(HHTM_FROM to event.previousHhLabel), withExtra = false)
    }

    /**
     * The app was opened by a link.
     */
    fun sendEvent(event: AppOpenEvent) {
        send(APP_OPEN, HhtmContext.DEEPLINK.hhLabel, mapOf(URI to event.uri.toString()), withExtra = false)
    }

    /**
     * The applicant created a resume, sent from the screen shown now.
     */
    fun sendEvent(event: ResumeCreatedEvent) {
        send(event.key, getCurrentHhLabel(), emptyMap(), withExtra = true)
    }

    /**
     * The applicant published a resume, sent from the screen shown now.
     */
    fun sendEvent(event: ResumePublicationEvent) {
        send(event.key, getCurrentHhLabel(), emptyMap(), withExtra = true)
    }

    /**
     * A step of the resume's publishing, sent from the screen shown now.
     */
    fun sendEvent(event: ResumePublicationStepEvent) {
        send(event.key, getCurrentHhLabel(), emptyMap(), withExtra = true)
    }

    /**
     * The published resume's details, sent from the screen shown now.
     */
    fun sendEvent(event: ResumeDetailsEvent) {
        send(RESUME_DETAILS, getCurrentHhLabel(), event.params, withExtra = true)
    }

    private const val RESUME_DETAILS = "resume_details"
    private const val HHTM_LABEL = "hhtm_label"
    private const val EVENT = "event"
    private const val HHTM_SOURCE = "hhtmSource"
    private const val HHTM_FROM = "hhtmFrom"
    private const val APP_OPEN = "app_open"
    private const val URI = "uri"
}
