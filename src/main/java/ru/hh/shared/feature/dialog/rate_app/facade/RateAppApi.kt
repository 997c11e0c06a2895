package ru.hh.shared.feature.dialog.rate_app.facade

import io.reactivex.Observable
import ru.hh.shared.core.model.rate_app.RateAppEvent
import ru.hh.shared.core.ui.framework.navigation.Screen
import ru.hh.shared.feature.dialog.rate_app.presentation.rate_bottomsheet.RateAppParams

/**
 * What the rest of the app asks of the rate-the-app dialog.
 */
interface RateAppApi {

    /**
     * The dialog's screen each time the app should ask the user to rate it.
     */
    fun observeShowRateApp(): Observable<Screen>

    /**
     * Whether the user may be asked to rate the app now.
     */
    fun canShowRateApp(): Boolean

    /**
     * The dialog's screen, opened from [params]' place.
     */
    fun createScreen(params: RateAppParams): Screen

    /**
     * What the user did with the dialog: shown, rated, put off.
     */
    fun observeRateAppEvents(): Observable<RateAppEvent>

    fun onRateAppEvent(event: RateAppEvent)

    fun openTechSupport()
}
