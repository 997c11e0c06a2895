package ru.hh.shared.feature.dialog.rate_app.facade

import io.reactivex.Observable
import ru.hh.shared.core.ui.framework.navigation.Screen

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
}
