/*
 * Supplies the rate-app dialog with auth state, triggers, params and a way to open tech support.
 * The auth state is turned into a stream of isAuthorized flags. The trigger list comes from a
 * newly created facade on every read. The enabled check is read from the feature config on each
 * call.
 */
package ru.hh.android._mediator.rate_app

import appconfig.AppFeatureConfig
import io.reactivex.Completable
import io.reactivex.Observable
import ru.hh.android._mediator.help.TechSupportDispatcher
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.rate_app_trigger.facade.QuadeVikFacade
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.feature.dialog.rate_app.facade.RateAppDeps
import ru.hh.shared.feature.dialog.rate_app.presentation.rate_bottomsheet.RateAppParams
import toothpick.InjectConstructor

/**
 * This adapts auth, config and tech support to RateAppDeps.
 */
@InjectConstructor
class RateAppDepsImpl(
    private val authInteractor: ApplicantAuthInteractor,
    private val appFeatureConfig: AppFeatureConfig,
    private val techSupportDispatcher: TechSupportDispatcher
) : RateAppDeps {

    override fun observeAuthState(): Observable<Boolean> {
        return authInteractor.observeAuthState().map { it.isAuthorized }
    }

    /**
     * The params are built from the given label alone.
     */
    override fun createRateAppParams(hhtmLabel: HhtmLabel): RateAppParams {
        return RateAppParams(hhtmLabel)
    }

    /**
     * The list is not cached: each read creates a new facade and asks it for its triggers.
     */
    override val rateAppTriggers: List<Completable>
        get() = QuadeVikFacade().api().triggers()

    override fun openTechSupport() {
        techSupportDispatcher.openTechSupport()
    }

    override fun isRateAppEnabled(): Boolean {
        return appFeatureConfig.isRateAppFeatureEnabled()
    }
}
