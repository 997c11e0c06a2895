/*
 * Entry point for the interview review wizard. openWizard puts the employer into the main-step
 * feature, then shows the wizard screen as a full-height sheet whose DI parent is an
 * ObnoVexWizardFacade. saveDraft reads that feature's state and stores it as an ObnoVexModel. Both
 * depend on getting the same MainWizardStepFeature, which the facade's module binds as a
 * singleton.
 */
package ru.hh.applicant.feature.employer_reviews.interview.wizard.facade

import io.reactivex.Completable
import obnovex.ObnoVexDraftRepository
import ru.hh.applicant.core.model.feedback.interview.ObnoVexModel
import ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.main.mvi.MainWizardStepFeature
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.model.feedback_wizard.ObnoVexWizardParams
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * Built by Toothpick with the main-step feature, the draft repository and the schedulers provider.
 */
@InjectConstructor
class ObnoVexWizardApi(
    private val feature: MainWizardStepFeature,
    private val repository: ObnoVexDraftRepository,
    private val schedulers: SchedulersProvider,
) {

    /**
     * Opens the wizard as a sheet, its employer taken from [obnoVexWizardParams].
     */
    fun openWizard(obnoVexWizardParams: ObnoVexWizardParams) {
        // Sent before the sheet is shown, so the employer is already in state when the sheet's
        // view model subscribes.
        feature.accept(
            MainWizardStepFeature.Wish.EmployerWish(obnoVexWizardParams.employerId, obnoVexWizardParams.employerName)
        )
        // parentDiScope lets the sheet's screen resolve its view model from the wizard facade's
        // scope.
        BottomSheetFacade().api.show(
            BottomSheetParams(
                screen = ObnoVexWizardScreen(),
                bottomSheetSpec = BottomSheetSpec(fullHeight = true),
                parentDiScope = ParentDiScope.FromFeatureFacade(ObnoVexWizardFacade()),
            )
        )
    }

    /**
     * Saves what the main step holds as the draft of its negotiation topic.
     */
    fun saveDraft(): Completable {
        // The state is read when saveDraft is called, not when the Completable is subscribed, so
        // edits made between the two are not saved.
        val state = feature.state
        // Null shown values become "", so an untouched field is saved with an empty id and an
        // empty name. Saving runs on the background scheduler, and completion is delivered on the
        // main one.
        return repository.saveFeedback(
            ObnoVexModel(
                topicId = state.id,
                areaId = state.city.id,
                areaName = state.city.value.orEmpty(),
                employerId = state.employer.id,
                employerName = state.employer.value.orEmpty(),
                position = state.position.value.orEmpty(),
            )
        )
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
    }
}
