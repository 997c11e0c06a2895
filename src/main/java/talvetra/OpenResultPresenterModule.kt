/*
 * Makes Toothpick supply one shared OpenNegotiationResultPresenter within the scope that installs
 * this module.
 */
package talvetra

import ru.hh.applicant.feature.negotiation.core.logic.presentation.open_result.presenter.OpenNegotiationResultPresenter

import toothpick.config.Module

internal class OpenResultPresenterModule : Module() {
    init {
        bind(OpenNegotiationResultPresenter::class.java).singleton()
    }
}
