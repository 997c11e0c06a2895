/*
 * Shows the employments ticked in the draft resume through the base presenter's hooks, on attach
 * and again on each draft state. It keeps the base filter, so no screen results are taken.
 * hasChanges compares the employments list alone, and removal saves an empty list at once.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.employment.presenter

import moxy.InjectViewState
import resume.builder.view.ResumeNavigationView
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors
import ru.hh.applicant.feature.resume.profile_builder.base.interactor.DraftEditResumeInteractor
import ru.hh.applicant.feature.resume.profile_builder.edit_section.base.presenter.SectionEditPresenter
import ru.hh.applicant.feature.resume.profile_builder.edit_section.employment.view.EmploymentSectionView
import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import toothpick.InjectConstructor

/**
 * The employment section: the employments the applicant looks for, as ticked.
 */
@InjectViewState
@InjectConstructor
class EmploymentSectionPresenter(
    routerSource: ResumeNavigationView,
    resumeConditions: ResumeConditions,
    draftEditResumeInteractor: DraftEditResumeInteractor,
    fieldErrorDefaultUiConverter: FieldErrorDefaultUiConverter,
) : SectionEditPresenter<EmploymentSectionView>(
    routerSource = routerSource,
    resumeConditions = resumeConditions,
    draftEditResumeInteractor = draftEditResumeInteractor,
    fieldErrorDefaultUiConverter = fieldErrorDefaultUiConverter,
) {
    /**
     * Logged by process before saving or removing.
     */
    override val processStateMessage: String = "Редактирование типа занятости"

    override val logTag: String = "EmploymentSectionPresenter"

    override fun applyFirstResumeState(resume: FullResumeInfo) {
        viewState.setEmployments(resume.positionInfo.employments)
    }

    /**
     * Errors are not shown by this section; only the list is pushed.
     */
    override fun internalProcessState(newResume: FullResumeInfo, errors: FullResumeInfoErrors) {
        viewState.setEmployments(newResume.positionInfo.employments)
    }

    /**
     * List equality goes by position, so the same employments in another order count as changed,
     * while errors never do.
     */
    override fun checkStateDifferFromLocal(
        stateResume: FullResumeInfo,
        localResume: FullResumeInfo,
        errors: FullResumeInfoErrors,
    ): Boolean = stateResume.positionInfo.employments != localResume.positionInfo.employments

    /**
     * Clears with an empty list rather than null, and saves at once with the server's resume as
     * base.
     */
    override fun processRemoveItem() {
        process { resume ->
            draftEditResumeInteractor.saveResume(
                resume = resume.copy(positionInfo = resume.positionInfo.copy(employments = emptyList())),
                baseResume = draftEditResumeInteractor.currentState.localResume,
            )
        }
    }
}
