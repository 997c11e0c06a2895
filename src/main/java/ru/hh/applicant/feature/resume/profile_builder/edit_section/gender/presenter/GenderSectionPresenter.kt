/*
 * Shows the draft's gender in the view on attach and on each draft state, through the base
 * presenter's hooks. Only the gender is compared for hasChanges, and errors are neither shown nor
 * counted. Removal saves Gender.unknown() rather than null, matching the view, which takes a
 * non-null Gender.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.gender.presenter

import moxy.InjectViewState
import resume.builder.view.ResumeNavigationView
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors
import ru.hh.applicant.feature.resume.profile_builder.base.interactor.DraftEditResumeInteractor
import ru.hh.applicant.feature.resume.profile_builder.edit_section.base.presenter.SectionEditPresenter
import ru.hh.applicant.feature.resume.profile_builder.edit_section.gender.view.GenderSectionView
import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import ru.hh.shared.core.dictionaries.domain.model.Gender
import toothpick.InjectConstructor

/**
 * The gender section: the applicant's gender, as chosen.
 */
@InjectViewState
@InjectConstructor
class GenderSectionPresenter(
    routerSource: ResumeNavigationView,
    resumeConditions: ResumeConditions,
    draftEditResumeInteractor: DraftEditResumeInteractor,
    fieldErrorDefaultUiConverter: FieldErrorDefaultUiConverter,
) : SectionEditPresenter<GenderSectionView>(
    routerSource = routerSource,
    resumeConditions = resumeConditions,
    draftEditResumeInteractor = draftEditResumeInteractor,
    fieldErrorDefaultUiConverter = fieldErrorDefaultUiConverter,
) {
    /**
     * Logged by process on both save and removal.
     */
    override val processStateMessage: String = "Редактирование пола"

    override val logTag: String = "GenderSectionPresenter"

    /**
     * Only pushes the gender; the draft is not changed on open.
     */
    override fun applyFirstResumeState(resume: FullResumeInfo) {
        viewState.setGender(resume.personalInfo.gender)
    }

    /**
     * Errors are dropped.
     */
    override fun internalProcessState(newResume: FullResumeInfo, errors: FullResumeInfoErrors) {
        viewState.setGender(newResume.personalInfo.gender)
    }

    /**
     * Only the gender decides, so an error on it alone leaves hasChanges false.
     */
    override fun checkStateDifferFromLocal(
        stateResume: FullResumeInfo,
        localResume: FullResumeInfo,
        errors: FullResumeInfoErrors,
    ): Boolean = stateResume.personalInfo.gender != localResume.personalInfo.gender

    /**
     * Clears by setting Gender.unknown() and saves at once with the server's resume as base.
     */
    override fun processRemoveItem() {
        process { resume ->
            draftEditResumeInteractor.saveResume(
                resume = resume.copy(personalInfo = resume.personalInfo.copy(gender = Gender.unknown())),
                baseResume = draftEditResumeInteractor.currentState.localResume,
            )
        }
    }
}
