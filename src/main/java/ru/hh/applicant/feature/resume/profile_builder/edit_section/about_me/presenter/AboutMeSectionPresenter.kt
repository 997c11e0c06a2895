/*
 * Presents the resume's "about me" text as one section of the resume editor, built on the shared
 * section presenter and the draft interactor that holds the resume. The view is given the text in
 * both the first-state hook and the later-state hook, whatever the errors. The section counts as
 * changed only when that text differs from the copy the server last had. Removing the section
 * saves the draft with the text emptied.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.about_me.presenter

import moxy.InjectViewState
import resume.builder.view.ResumeNavigationView
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors
import ru.hh.applicant.feature.resume.profile_builder.base.interactor.DraftEditResumeInteractor
import ru.hh.applicant.feature.resume.profile_builder.edit_section.about_me.view.AboutMeSectionView
import ru.hh.applicant.feature.resume.profile_builder.edit_section.base.presenter.SectionEditPresenter
import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import toothpick.InjectConstructor

/**
 * The "about me" section: the resume's text about the applicant, as typed.
 */
@InjectViewState
@InjectConstructor
class AboutMeSectionPresenter(
    routerSource: ResumeNavigationView,
    resumeConditions: ResumeConditions,
    draftEditResumeInteractor: DraftEditResumeInteractor,
    fieldErrorDefaultUiConverter: FieldErrorDefaultUiConverter,
) : SectionEditPresenter<AboutMeSectionView>(
    routerSource = routerSource,
    resumeConditions = resumeConditions,
    draftEditResumeInteractor = draftEditResumeInteractor,
    fieldErrorDefaultUiConverter = fieldErrorDefaultUiConverter,
) {
    override val processStateMessage: String = "Редактирование раздела «О себе»"

    override val logTag: String = "AboutMeSectionPresenter"

    override fun applyFirstResumeState(resume: FullResumeInfo) {
        viewState.setAboutMe(resume.aboutMe)
    }

    override fun internalProcessState(newResume: FullResumeInfo, errors: FullResumeInfoErrors) {
        viewState.setAboutMe(newResume.aboutMe)
    }

    /**
     * Only the text is compared and the errors are ignored, so a draft with the same text but new
     * errors counts as unchanged.
     */
    override fun checkStateDifferFromLocal(
        stateResume: FullResumeInfo,
        localResume: FullResumeInfo,
        errors: FullResumeInfoErrors,
    ): Boolean = stateResume.aboutMe != localResume.aboutMe

    /**
     * Removal saves the resume handed in with an empty text, and counts its changes from the
     * interactor's last server copy.
     */
    override fun processRemoveItem() {
        process { resume ->
            draftEditResumeInteractor.saveResume(
                resume = resume.copy(aboutMe = ""),
                baseResume = draftEditResumeInteractor.currentState.localResume,
            )
        }
    }
}
