/*
 * Chooses the first screen of the service-order flow from the current state of
 * ApplicantServiceOrderFeature. When the state is a wizard state, it builds ObroLia params from
 * the injected order params and gets the screen from the navigation dependency. Otherwise it
 * returns one of the local ApplicantServiceOrderScreen entries.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.navigation

import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceOrderParams
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceRequest
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ObroLiaInitData
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ObroLiaModel
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ObroLiaParams
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature
import ru.hh.applicant.feature.elvivo.order.facade.ApplicantServiceOrderNavigation
import ru.hh.shared.core.ui.framework.navigation.Screen2
import toothpick.InjectConstructor
import wizard.WizardState

@InjectConstructor
class ApplicantServiceOrderScreenProvider(
    private val params: ApplicantServiceOrderParams,
    private val deps: ApplicantServiceOrderNavigation,
    private val feature: ApplicantServiceOrderFeature
) {

    /**
     * Only serviceId and orderCode come from params. The list is empty, the model is always FLOW,
     * and the init request gets serviceId plus fixed empty or null values in its other fields.
     */
    private fun buildObroLiaParams(): ObroLiaParams {
        return ObroLiaParams(
            params.serviceId,
            params.orderCode,
            emptyList(),
            ObroLiaModel.FLOW,
            ObroLiaInitData(ApplicantServiceRequest(params.serviceId, "", "", null, "", "", ""))
        )
    }

    /**
     * The state is read once, so one call sees a single snapshot. For example, Completed or
     * Failure gives LoadingScreen, where the UI converter shows Error when a failure has a message
     * and Empty otherwise. A WizardState gives the ObroLia screen, and any other state gives
     * InfoScreen.
     */
    fun resolveScreen(): Screen2 {
        val featureState = feature.state
        return when {
            // Completed and Failure are checked before the WizardState branch, so they select the
            // loading screen first.
            featureState is ApplicantServiceOrderFeature.State.Completed ||
                    featureState is ApplicantServiceOrderFeature.State.Failure -> ApplicantServiceOrderScreen.LoadingScreen()

            featureState is WizardState -> deps.createObroLiaScreen(buildObroLiaParams())

            else -> ApplicantServiceOrderScreen.InfoScreen()
        }
    }
}
