/*
 * Mirrors the draft's hasExperience flag in the view on attach and on each draft state, through
 * the base presenter's hooks. hasChanges compares that flag alone, and removal saves the resume
 * with the flag set back to null. No screen results are taken, since the base filter is kept.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.empty_experience.presenter

import moxy.InjectViewState
import resume.builder.view.ResumeNavigationView
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors
import ru.hh.applicant.feature.resume.profile_builder.base.interactor.DraftEditResumeInteractor
import ru.hh.applicant.feature.resume.profile_builder.edit_section.base.presenter.SectionEditPresenter
import ru.hh.applicant.feature.resume.profile_builder.edit_section.empty_experience.view.ExperienceEmptyWorkSectionView
import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import toothpick.InjectConstructor

/**
 * The "no work experience" section: whether the applicant has worked, as said.
 */
@InjectViewState
@InjectConstructor
class ExperienceEmptyWorkSectionPresenter(
    routerSource: ResumeNavigationView,
    resumeConditions: ResumeConditions,
    draftEditResumeInteractor: DraftEditResumeInteractor,
    fieldErrorDefaultUiConverter: FieldErrorDefaultUiConverter,
) : SectionEditPresenter<ExperienceEmptyWorkSectionView>(
    routerSource = routerSource,
    resumeConditions = resumeConditions,
    draftEditResumeInteractor = draftEditResumeInteractor,
    fieldErrorDefaultUiConverter = fieldErrorDefaultUiConverter,
) {
    /**
     * Logged by process, which both save and removal run.
     */
    override val processStateMessage: String = "Редактирование отсутствия опыта"

    override val logTag: String = "ExperienceEmptyWorkSectionPresenter"

    override fun applyFirstResumeState(resume: FullResumeInfo) {
        viewState.setHasExperience(resume.experience.hasExperience)
    }

    /**
     * Errors are dropped; only the flag is pushed.
     */
    override fun internalProcessState(newResume: FullResumeInfo, errors: FullResumeInfoErrors) {
        viewState.setHasExperience(newResume.experience.hasExperience)
    }

    /**
     * The flag has three values, and null differs from false. A draft flag of false on a resume
     * whose server flag is null counts as a change.
     */
    override fun checkStateDifferFromLocal(
        stateResume: FullResumeInfo,
        localResume: FullResumeInfo,
        errors: FullResumeInfoErrors,
    ): Boolean = stateResume.experience.hasExperience != localResume.experience.hasExperience

    /**
     * Resets the flag to null rather than false, and saves at once with the server's resume as
     * base.
     */
    override fun processRemoveItem() {
        process { resume ->
            draftEditResumeInteractor.saveResume(
                resume = resume.copy(experience = resume.experience.copy(hasExperience = null)),
                baseResume = draftEditResumeInteractor.currentState.localResume,
            )
        }
    }
}
