package ru.hh.shared.core.analytics.api.model

import analytics.AnalyticsContext
import positionanalytics.BraleNixAnalyticsEvent
import analytics.sendEvent
import analytics.updateHhLabel
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * Analytics of one screen: each event carries the screen's hhtm label and the screen's own params.
 */
open class ScreenAnalytics(val hhtmSource: BaseHhtmContext) {

    /**
     * Analytics of the screen labelled [screenName].
     */
    constructor(screenName: String) : this(ScreenLabel(screenName))

    /**
     * Params sent with every event of the screen, unless [getAnalyticsParams] says otherwise.
     */
    protected open val commonParams: Map<String, String> = emptyMap()

    /**
     * The screen's own params, sent with every event of the screen: [commonParams] unless the
     * screen says otherwise.
     */
    protected open val screenParams: Map<String, String>
        get() = commonParams

    /**
     * Params sent with every event of the screen.
     */
    open fun getAnalyticsParams(): Map<String, String> = getAnalyticsExtraData()

    /**
     * The screen's own params, sent with every event of the screen.
     */
    open fun getAnalyticsExtraData(): Map<String, String> = screenParams

    private val sentOnce = mutableSetOf<String>()

    /**
     * Reports the screen shown, with the screen's params and [extra], and makes it the screen shown
     * now in [AnalyticsContext].
     */
    fun trackScreenShown(extra: Map<String, Any?> = emptyMap()) {
        val params = extra.mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap()
        sendScreenShownEvent(params, AnalyticsContext.getCurrentHhLabel())
        AnalyticsContext.updateHhLabel(hhtmSource.hhLabel)
    }

    /**
     * Sends the screen shown with [extraData], opened from the screen labelled [hhtmFrom]; a screen
     * may hold it back until it has what the event needs.
     */
    open fun sendScreenShownEvent(extraData: Map<String, String>, hhtmFrom: String) {
        sendWithExtraData(extraData, hhtmFrom)
    }

    /**
     * The hhtm context of this screen.
     */
    open fun getHhtmContext(): BaseHhtmContext = hhtmSource

    /**
     * Sends that the screen [screenName] was opened from this one.
     */
    protected fun sendScreen(screenName: String) = trackEventSimple(screenName)

    /**
     * Sends a click on the element [elementName], as [logElementClick] does.
     */
    protected fun sendClickEvent(elementName: String, params: Map<String, String> = emptyMap()) =
        logElementClick(elementName, params)

    /**
     * Sends that the element [elementName] was shown, as [logElementShown] does.
     */
    protected fun sendShowEvent(elementName: String, params: Map<String, String> = emptyMap()) =
        logElementShown(elementName, params)

    private val transitionSources = mutableMapOf<String, String>()

    /**
     * Keeps [hhtmSource] as the place the next transition by [elementName] leads from.
     */
    protected fun setHhtmSource(elementName: String, hhtmSource: String) {
        transitionSources[elementName] = hhtmSource
    }

    /**
     * Sends the transition by [elementName], from the place [setHhtmSource] kept for it (else from
     * this screen).
     */
    protected fun sendTransitionEvent(elementName: String) {
        val source = transitionSources.remove(elementName) ?: hhtmSource.hhLabel
        trackEvent(TRANSITION, mapOf(ELEMENT_NAME to elementName, HHTM_SOURCE to source))
    }

    /**
     * Reports the screen shown with [extra], as [trackScreenShown] does.
     */
    fun sendScreenShownEvent(extra: Map<String, Any?>) = trackScreenShown(extra)

    /**
     * Sends the screen shown with the screen's params and [extraData], opened from the screen
     * labelled [hhtmFrom] (none when empty).
     */
    open fun sendWithExtraData(extraData: Map<String, String?>, hhtmFrom: String) {
        trackEvent(SCREEN_SHOWN, if (hhtmFrom.isEmpty()) extraData else extraData + (HHTM_FROM to hhtmFrom))
    }

    /**
     * Sends an event with the screen's params and [extraData].
     */
    protected fun trackEvent(elementName: String, extraData: Map<String, String?> = emptyMap()) {
        send(elementName, getAnalyticsParams() + extraData)
    }

    /**
     * Sends an element's event with the screen's params and [extraData]; with
     * [hhtmSourceCheckEnabled], only while this screen is the one shown now.
     */
    open fun sendElementEvent(elementName: String, extraData: Map<String, String>, hhtmSourceCheckEnabled: Boolean = true) {
        if (!hhtmSourceCheckEnabled || AnalyticsContext.getCurrentHhLabel() == hhtmSource.hhLabel) {
            trackEvent(elementName, extraData)
        }
    }

    /**
     * Sends an event that carries only the hhtm label, without the screen's params.
     */
    /**
     * Sends the event like [trackEvent], only the first time this screen's analytics sends [elementName].
     */
    protected fun trackEventOnce(elementName: String, extraData: Map<String, String?> = emptyMap()) {
        if (sentOnce.add(elementName)) {
            trackEvent(elementName, extraData)
        }
    }

    /**
     * Sends an element's event like [sendElementEvent], leaving out the params that are null.
     */
    open fun trackElement(elementName: String, extraData: Map<String, String?>, hhtmSourceCheckEnabled: Boolean = true) {
        sendElementEvent(elementName, extraData.mapNotNull { (key, value) -> value?.let { key to it } }.toMap(), hhtmSourceCheckEnabled)
    }

    protected fun trackEventSimple(elementName: String) {
        send(elementName, emptyMap())
    }

    /**
     * Sends an event with only [params], without the screen's params.
     */
    protected fun trackSimpleEvent(eventName: String, params: Map<String, String?> = emptyMap()) {
        send(eventName, params)
    }

    /**
     * The hhtm context of this screen.
     */
    fun screenHhtmContext(): BaseHhtmContext = hhtmSource

    protected val hhtmContext: BaseHhtmContext
        @JvmName("hhtmContextOfScreen") get() = hhtmSource

    /**
     * Sends [eventId] with [params] alone.
     */
    protected fun sendEvent(eventId: String, params: Map<String, String?>) {
        send(eventId, params)
    }

    /**
     * Sends the action [action] with its [options].
     */
    protected fun sendActionEvent(action: String, options: Map<String, String?> = emptyMap()) {
        send(action, options)
    }

    protected fun reportEvent(eventName: String, params: Map<String, String>) {
        send(eventName, params)
    }

    protected fun reportButtonClick(buttonName: String, params: Map<String, String> = emptyMap()) {
        send("button_click", params + ("buttonName" to buttonName))
    }

    /**
     * Sends that a form of the screen was submitted as the event [eventName], with the screen's
     * params and [additionalParams].
     */
    protected fun sendFormSubmit(eventName: String, additionalParams: Map<String, String> = emptyMap()) {
        trackEvent(eventName, additionalParams)
    }

    /**
     * Sends that a form of the screen was submitted, as [sendFormSubmit] does, with the fields'
     * [errors] as "errors" (each "field:error", comma-separated) when there are any.
     */
    protected fun sendFormSubmit(eventName: String, additionalParams: Map<String, String> = emptyMap(), errors: List<FormSubmitError>) {
        val errorsParam = errors.joinToString(",") { "${it.field.orEmpty()}:${it.error.orEmpty()}" }
        trackEvent(eventName, if (errors.isEmpty()) additionalParams else additionalParams + ("errors" to errorsParam))
    }

    /**
     * Sends a click on the element [elementName] with the screen's params and [params].
     */
    protected fun logElementClick(elementName: String, params: Map<String, String> = emptyMap()) {
        trackEvent(ELEMENT_CLICK, params + (ELEMENT_NAME to elementName))
    }

    /**
     * Sends that the element [elementName] was shown, with the screen's params and [params].
     */
    protected fun logElementShown(elementName: String, params: Map<String, String> = emptyMap()) {
        trackEvent(ELEMENT_SHOWN, params + (ELEMENT_NAME to elementName))
    }

    protected fun reportElementShown(elementName: String, params: Map<String, String> = emptyMap()) {
        send(ELEMENT_SHOWN, params + (ELEMENT_NAME to elementName))
    }

    /**
     * Reports that the screen was shown, opened from the screen labelled [hhtmFromLabel].
     */
    protected fun reportScreenShown(params: Map<String, String>, hhtmFromLabel: String) {
        send("screen_shown", params + ("hhtmFrom" to hhtmFromLabel))
    }

    protected fun reportTargetAction(action: String, label: String) {
        send("target_action", mapOf("action" to action, "label" to label))
    }

    /**
     * Sends the action [eventName] with the screen's params and [attributes].
     */
    protected fun trackAction(eventName: String, attributes: Map<String, String> = emptyMap()) {
        trackEvent(eventName, attributes)
    }

    /**
     * Sends a click on the button [buttonName] with the screen's params and [attributes].
     */
    protected fun trackClick(buttonName: String, attributes: Map<String, String> = emptyMap()) {
        logElementClick(buttonName, attributes)
    }

    /**
     * Sends a click on the element [eventName], as [trackClick] above sends it.
     */
    @JvmName("trackClickEvent")
    protected fun trackClick(eventName: String, params: Map<String, String?> = emptyMap()) {
        trackClick(buttonName = eventName, attributes = params.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())
    }

    /**
     * Sends that the element [eventName] was shown, with the screen's params and [params].
     */
    protected fun trackShow(eventName: String, params: Map<String, String> = emptyMap()) {
        logElementShown(eventName, params)
    }

    /**
     * Sends the screen shown with the screen's params and [params].
     */
    fun sendScreenShown(params: Map<String, String> = emptyMap()) {
        trackScreenShown(params)
    }

    /**
     * Sends that the element [elementName] was shown, with the screen's params and [extraData];
     * with [hhtmSourceCheckEnabled], only while this screen is the one shown now.
     */
    open fun trackElementShown(
        elementName: String,
        extraData: Map<String, String> = emptyMap(),
        hhtmSourceCheckEnabled: Boolean = true,
    ) {
        sendElementEvent(ELEMENT_SHOWN, extraData + (ELEMENT_NAME to elementName), hhtmSourceCheckEnabled)
    }

    /**
     * Sends that the element [elementName] was shown, as [trackElementShown] sends it.
     */
    protected fun sendElementShown(elementName: String, params: Map<String, String> = emptyMap()) {
        trackElementShown(elementName, params)
    }

    /**
     * Sends a click on the button [buttonName] with the screen's params and [params].
     */
    protected fun sendButtonClick(buttonName: String, params: Map<String, String> = emptyMap()) {
        logElementClick(buttonName, params)
    }

    /**
     * Sends that the action [key] reached [status].
     */
    protected fun sendActionStatus(key: String, status: String) {
        trackEvent(ACTION_STATUS, mapOf(KEY to key, STATUS to status))
    }

    /**
     * Sends that the element [elementName] showed [errors] (none on success), with the screen's
     * params and [params].
     */
    protected fun sendErrorShown(elementName: String, errors: List<String>, params: Map<String, String> = emptyMap()) {
        trackEvent(ERROR_SHOWN, params + (ELEMENT_NAME to elementName) + (ERRORS to errors.joinToString(separator = ",")))
    }

    /**
     * The params sent with each of the screen's [event]s and [showEvent]s: the screen's own params
     * unless the screen says otherwise.
     */
    open fun getEventParams(): Map<String, String> = getAnalyticsExtraData()

    /**
     * Sends the action [eventName] with [getEventParams] and [params].
     */
    protected fun event(eventName: String, params: Map<String, String?> = emptyMap()) {
        send(eventName, getEventParams() + params)
    }

    /**
     * Sends that the element [elementName] was shown, with [getEventParams] and [params].
     */
    protected fun showEvent(elementName: String, params: Map<String, String?> = emptyMap()) {
        send(ELEMENT_SHOWN, getEventParams() + params + (ELEMENT_NAME to elementName))
    }

    private fun send(elementName: String, params: Map<String, String?>) {
        val sent = params.entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        AnalyticsContext.sendEvent(elementName, hhtmSource.hhLabel, sent)
    }

    private class ScreenLabel(override val hhLabel: String) : BaseHhtmContext

    companion object {

        /** Sends the position step's suggest opening, from the screen of its context. */
        fun send(event: BraleNixAnalyticsEvent) {
            AnalyticsContext.sendEvent(event.name, event.hhtmContext.hhLabel, event.params)
        }

        private const val SCREEN_SHOWN = "screen_shown"
        private const val HHTM_FROM = "hhtmFrom"
        private const val ELEMENT_CLICK = "element_click"
        private const val ELEMENT_SHOWN = "element_shown"
        private const val ELEMENT_NAME = "elementName"
        private const val ACTION_STATUS = "action_status"
        private const val ERROR_SHOWN = "error_shown"
        private const val KEY = "key"
        private const val STATUS = "status"
        private const val ERRORS = "errors"
        private const val TRANSITION = "transition"
        private const val HHTM_SOURCE = "hhtmSource"
    }
}
