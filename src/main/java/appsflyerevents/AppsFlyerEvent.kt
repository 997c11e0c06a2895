package appsflyerevents

/**
 * The events the app hands to the AppsFlyer tracker.
 */
sealed class AppsFlyerEvent {

    data class SetCustomerId(
        val customerId: String,
        val installingSourcePackageName: String,
    ) : AppsFlyerEvent()

    data class SendEvent(
        val eventName: String?,
        val params: Map<String, Any>,
    ) : AppsFlyerEvent()
}
