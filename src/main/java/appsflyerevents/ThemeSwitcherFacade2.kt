package appsflyerevents

/**
 * The events the app hands to the AppsFlyer tracker.
 */
sealed class ThemeSwitcherFacade2 {

    data class SetCustomerId(
        val customerId: String,
        val installingSourcePackageName: String,
    ) : ThemeSwitcherFacade2()

    data class ChooseEmployerState(
        val eventName: String?,
        val params: Map<String, Any>,
    ) : ThemeSwitcherFacade2()
}
