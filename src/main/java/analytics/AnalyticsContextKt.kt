package analytics

/**
 * Sends [eventName] from the screen labelled [hhtmContext] with [params] and the context's extra.
 */
fun AnalyticsContext.sendEvent(eventName: String, hhtmContext: String, params: Map<String, String> = emptyMap()) {
    send(eventName, hhtmContext, params, withExtra = true)
}

/**
 * Sends [eventName] from the screen labelled [hhtmContext] with [params] alone.
 */
fun AnalyticsContext.sendEventWithoutExtra(eventName: String, hhtmContext: String, params: Map<String, String> = emptyMap()) {
    send(eventName, hhtmContext, params, withExtra = false)
}

fun AnalyticsContext.send(eventName: String, hhLabel: String, diffTags: Map<String, String>) {
    sendEvent(eventName, hhLabel, diffTags)
}

fun AnalyticsContext.sendSimple(eventName: String, hhLabel: String, diffTags: Map<String, String>) {
    sendEventWithoutExtra(eventName, hhLabel, diffTags)
}

/**
 * Sends the click on [hhtmTargetName] from the screen labelled [hhtmTargetHhLabel].
 */
fun AnalyticsContext.sendClickEvent(
    hhtmTargetName: String,
    hhtmTargetHhLabel: String,
    eventParams: Map<String, String> = emptyMap(),
) {
    sendEvent(hhtmTargetName, hhtmTargetHhLabel, eventParams)
}

/**
 * Makes [hhLabel] the label of the screen shown now.
 */
fun AnalyticsContext.updateHhLabel(hhLabel: String) {
    setCurrentHhLabel(hhLabel)
}

/**
 * Sends that [hhtmTargetName] was shown on the screen labelled [hhtmTargetHhLabel].
 */
fun AnalyticsContext.sendShownEvent(
    hhtmTargetName: String,
    hhtmTargetHhLabel: String,
    eventParams: Map<String, String> = emptyMap(),
) {
    sendEvent(hhtmTargetName, hhtmTargetHhLabel, eventParams)
}

/**
 * Sends that the element [type] was shown on the screen labelled [value].
 */
fun AnalyticsContext.trackShown(type: String, value: String, additionalParams: Map<String, String> = emptyMap()) {
    sendShownEvent(type, value, additionalParams)
}

/**
 * Sends the click on the element [type] on the screen labelled [value].
 */
fun AnalyticsContext.trackClick(type: String, value: String, additionalParams: Map<String, String> = emptyMap()) {
    sendClickEvent(type, value, additionalParams)
}

fun AnalyticsContext.sendShowEvent(eventName: String, hhtmContext: String, params: Map<String, String> = emptyMap()) {
    sendShownEvent(eventName, hhtmContext, params)
}

/**
 * Sends the app's start-up event from [hhtmSource] with [params].
 */
fun AnalyticsContext.appActive(hhtmSource: String, params: Map<String, String>) {
    sendEvent("app_active", hhtmSource, params)
}

/**
 * Sends the form event [formId] from the form labelled [formSource], with the [hhtmParams] and
 * [extraParams] it carries, and the context's extra.
 */
fun AnalyticsContext.sendEvent(
    formId: String,
    formSource: String,
    hhtmParams: List<AnalyticsParam>,
    extraParams: Map<String, String>,
) {
    send(formId, formSource, hhtmParams.associate { it.key to it.value } + extraParams, withExtra = true)
}
