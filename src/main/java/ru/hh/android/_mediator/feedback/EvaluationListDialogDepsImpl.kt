/*
 * Gives the evaluation-list dialog home-tab navigation, its feature flag and the shared evaluation
 * list delegate, each fetched when accessed.
 */
package ru.hh.android._mediator.feedback

import appconfig.AppFeatureConfig
import evaluation_list_dialog.EvaluationListDialogActions
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.delegate.EvaluationListDelegateImpl
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.facade.EvaluationListFacade
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.home.home.navigation.HomeSmartRouter
import ru.hh.shared.core.ui.framework.navigation.Screen2
import toothpick.InjectConstructor

@InjectConstructor
class EvaluationListDialogDepsImpl(
    private val appFeatureConfig: AppFeatureConfig
) : EvaluationListDialogActions {

    /**
     * Taken from a new HomeFacade on each access rather than held, so navigation uses whichever
     * router the home facade returns at that moment.
     */
    private val homeSmartRouter: HomeSmartRouter
        get() = HomeFacade().api.getSmartRouter()

    override fun openScreen(navScreen: Screen2) {
        homeSmartRouter.navigateTo(navScreen)
    }

    override val isFeatureEnabled: Boolean
        get() = appFeatureConfig.isRaldaZoEnabled()

    /**
     * Read from the evaluation-list facade each time; isFeatureEnabled reads the same flag as
     * RaldaZoFeatureDepsImpl.
     */
    override val delegate: EvaluationListDelegateImpl
        get() = EvaluationListFacade().getApi().delegate
}
