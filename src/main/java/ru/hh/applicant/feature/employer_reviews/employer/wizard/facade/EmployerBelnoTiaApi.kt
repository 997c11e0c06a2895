/*
 * Starts an employer review. openWizard rebuilds a named Toothpick scope under the facade scope
 * and installs the shared wizard module with this employer's params plus the employer-specific
 * bindings. It then shows the wizard screen in a full-height bottom sheet. The screen finds its
 * dependencies by opening the same scope name, so the scope must be set up before show is called.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.facade

import app.belnotia.FeedbackFeatureProvider
import app.belnotia.StepComponentFactory
import feedback.wizard.di.BelnoTiaModule
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.BelnoTiaParams
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.BelnoTiaRepository
import ru.hh.applicant.feature.employer_reviews.employer.wizard.EmployerBelnoTiaParams
import ru.hh.applicant.feature.employer_reviews.employer.wizard.EmployerFeedbackFeatureProvider
import ru.hh.applicant.feature.employer_reviews.employer.wizard.EmployerStepComponentFactory
import ru.hh.applicant.feature.employer_reviews.employer.wizard.data.EmployerBelnoTiaRepository
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.mvi.MainWizardStepFeature
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.mvi.RatingsWizardStepFeature
import ru.hh.shared.core.di.FeatureFacadeScope
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.model.region.Region
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import toothpick.InjectConstructor
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@InjectConstructor
class EmployerBelnoTiaApi(
    private val facadeScope: FeatureFacadeScope,
) {

    /**
     * Opens the review of [employerName] as a sheet, on the main step with that employer (and the [position] held there
     * in the [area], when given) chosen; each opening starts a new review (the wizard's own scope).
     * [willRequestOpinionOpen] goes unread in this build.
     */
    fun openWizard(employerId: String, employerName: String, willRequestOpinionOpen: Boolean?, position: String? = null, area: Region? = null) {
        // Closing first drops the previous review's scope and its singletons, so the features
        // below start from the new params rather than keeping an earlier review's answers. Closing
        // a scope that is not open does nothing.
        Toothpick.closeScope(WIZARD_SCOPE)
        Toothpick.openScopes(facadeScope.scope.name, WIZARD_SCOPE).installModules(
            BelnoTiaModule(BelnoTiaParams(EmployerBelnoTiaParams(employerId, employerName, position = position, area = area))),
            module {
                // Bound as singletons so that the step components, their view models and the
                // feature provider all share one instance of each step feature within this review.
                bind<MainWizardStepFeature>().singleton()
                bind<RatingsWizardStepFeature>().singleton()
                // The provider and the component factory are singletons too, so the step
                // components cached by the factory live as long as the review's scope is open.
                bind<FeedbackFeatureProvider>().toClass<EmployerFeedbackFeatureProvider>().singleton()
                bind<StepComponentFactory>().toClass<EmployerStepComponentFactory>().singleton()
                bind<BelnoTiaRepository>().toClass<EmployerBelnoTiaRepository>()
            },
        )
        // A new facade instance is passed as the parent scope holder, while the screen itself
        // finds WIZARD_SCOPE by its name.
        BottomSheetFacade().api.show(
            BottomSheetParams(
                screen = EmployerBelnoTiaScreen(),
                bottomSheetSpec = BottomSheetSpec(fullHeight = true),
                parentDiScope = ParentDiScope.FromFeatureFacade(EmployerBelnoTiaFacade()),
            )
        )
    }

    internal companion object {
        /**
         * The scope name shared with EmployerBelnoTiaScreen; it is internal so that the screen in
         * this module can open it.
         */
        const val WIZARD_SCOPE = "EmployerBelnoTiaWizardScope"
    }
}
