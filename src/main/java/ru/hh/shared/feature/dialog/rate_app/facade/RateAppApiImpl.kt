/*
 * Turns sign-in changes into offers of the dialog's screen and relays the dialog's answers to
 * observers through one shared subject, with the app's deps supplying auth state, the on switch,
 * the triggers and tech support.
 */
package ru.hh.shared.feature.dialog.rate_app.facade

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.rate_app.RateAppEvent
import ru.hh.shared.core.ui.framework.navigation.Screen
import ru.hh.shared.feature.dialog.rate_app.presentation.rate_bottomsheet.RateAppFragment
import ru.hh.shared.feature.dialog.rate_app.presentation.rate_bottomsheet.RateAppParams
import toothpick.InjectConstructor

/**
 * Offers the dialog each time the user signs in, when rating is on and every trigger's check
 * completes; a failed check offers nothing.
 */
@InjectConstructor
class RateAppApiImpl(
    private val deps: RateAppDeps,
) : RateAppApi {

    /**
     * Serialized so events pushed from different threads reach observers one at a time; an event
     * sent while nobody observes is not kept.
     */
    private val events = PublishSubject.create<RateAppEvent>().toSerialized()

    /**
     * distinctUntilChanged makes a repeated value, as true then true, run the checks once;
     * switchMapMaybe drops an unfinished check when the state changes, as on sign-out mid-check.
     */
    override fun observeShowRateApp(): Observable<Screen> =
        deps.observeAuthState()
            .distinctUntilChanged()
            .switchMapMaybe { isAuthorized ->
                if (isAuthorized && canShowRateApp()) {
                    // Triggers run one after another; the first failure skips the rest and
                    // onErrorComplete turns it into no screen, so the outer stream goes on. With
                    // no triggers the screen comes at once.
                    Completable.concat(deps.rateAppTriggers)
                        .andThen(Maybe.fromCallable { createScreen(deps.createRateAppParams(HhtmLabel(BaseHhtmContext.default()))) })
                        .onErrorComplete()
                } else {
                    Maybe.empty()
                }
            }

    override fun canShowRateApp(): Boolean = deps.isRateAppEnabled()

    override fun createScreen(params: RateAppParams): Screen = RateAppFragment.Screen(params)

    override fun observeRateAppEvents(): Observable<RateAppEvent> = events.hide()

    override fun onRateAppEvent(event: RateAppEvent) {
        events.onNext(event)
    }

    override fun openTechSupport() {
        deps.openTechSupport()
    }
}
