package ru.hh.shared.feature.dialog.rate_app.facade

import io.reactivex.Completable
import io.reactivex.Observable
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.feature.dialog.rate_app.presentation.rate_bottomsheet.RateAppParams

/**
 * What the rate-the-app dialog asks of the app: who is signed in, whether rating is on, the
 * checks that must all complete before the dialog is offered, and the way to tech support.
 */
interface RateAppDeps {

    fun observeAuthState(): Observable<Boolean>

    fun createRateAppParams(hhtmLabel: HhtmLabel): RateAppParams

    /**
     * Each completes when its condition for asking holds, and fails otherwise.
     */
    val rateAppTriggers: List<Completable>

    fun openTechSupport()

    fun isRateAppEnabled(): Boolean
}
