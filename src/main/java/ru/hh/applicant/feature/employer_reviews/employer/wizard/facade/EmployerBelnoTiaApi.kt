package ru.hh.applicant.feature.employer_reviews.employer.wizard.facade

import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.mvi.MainWizardStepFeature
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import toothpick.InjectConstructor

@InjectConstructor
class EmployerBelnoTiaApi(
    private val feature: MainWizardStepFeature,
) {

    /**
     * Opens the review of [employerName] as a sheet, on the main step with that employer chosen.
     * [willRequestOpinionOpen] goes unread in this build.
     */
    fun openWizard(employerId: String, employerName: String, willRequestOpinionOpen: Boolean?) {
        feature.accept(MainWizardStepFeature.Wish.UpdateEmployer(employerId, employerName))
        BottomSheetFacade().api.show(
            BottomSheetParams(
                screen = EmployerBelnoTiaScreen(),
                bottomSheetSpec = BottomSheetSpec(fullHeight = true),
                parentDiScope = ParentDiScope.FromFeatureFacade(EmployerBelnoTiaFacade()),
            )
        )
    }
}
