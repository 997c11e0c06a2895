/*
 * Edits the professional roles of the draft resume held by DraftEditResumeInteractor, through the
 * SectionEditPresenter base. On first attach the presenter subscribes to the router's professional
 * roles stream, and each emitted list replaces the roles through updateResume. Both render hooks
 * redraw the rows with the converter. checkStateDifferFromLocal compares only the roles, and
 * removal saves the resume with an empty roles list.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.professional_area.presenter

import moxy.InjectViewState
import resume.builder.view.ResumeNavigationView
import resumeupdate.FullResumeInfoResult
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.ResumeProfessionalRoleItem
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors
import ru.hh.applicant.feature.resume.profile_builder.base.interactor.DraftEditResumeInteractor
import ru.hh.applicant.feature.resume.profile_builder.edit_section.base.presenter.SectionEditPresenter
import ru.hh.applicant.feature.resume.profile_builder.edit_section.professional_area.model.mapping.ProfessionalAreaSectionUiStateConverter
import ru.hh.applicant.feature.resume.profile_builder.edit_section.professional_area.view.ProfessionalAreaSectionView
import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import toothpick.InjectConstructor

/**
 * The professional area section: the resume's professional roles, replaced by those picked on the roles screen.
 */
@InjectViewState
@InjectConstructor
class ProfessionalAreaSectionPresenter(
    routerSource: ResumeNavigationView,
    resumeConditions: ResumeConditions,
    draftEditResumeInteractor: DraftEditResumeInteractor,
    fieldErrorDefaultUiConverter: FieldErrorDefaultUiConverter,
    private val uiStateConverter: ProfessionalAreaSectionUiStateConverter,
) : SectionEditPresenter<ProfessionalAreaSectionView>(
    routerSource = routerSource,
    resumeConditions = resumeConditions,
    draftEditResumeInteractor = draftEditResumeInteractor,
    fieldErrorDefaultUiConverter = fieldErrorDefaultUiConverter,
) {
    override val processStateMessage: String = "Редактирование профобласти"

    override val logTag: String = "ProfessionalAreaSectionPresenter"

    /**
     * super runs first, so the base's first-attach handling stays in place. The roles subscription
     * is disposed with the presenter, so no list reaches updateRoles after the presenter is
     * destroyed.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        routerSource.observeProfessionalRoles()
            .subscribe(::updateRoles)
            .disposeOnPresenterDestroy()
    }

    override fun applyFirstResumeState(resume: FullResumeInfo) {
        viewState.showItems(uiStateConverter.convert(resume.positionInfo))
    }

    override fun internalProcessState(newResume: FullResumeInfo, errors: FullResumeInfoErrors) {
        viewState.showItems(uiStateConverter.convert(newResume.positionInfo))
    }

    /**
     * Only the roles count here, so a draft that differs in other fields still returns false.
     * Roles [A] against [A] give false; [A] against [] give true.
     */
    override fun checkStateDifferFromLocal(
        stateResume: FullResumeInfo,
        localResume: FullResumeInfo,
        errors: FullResumeInfoErrors,
    ): Boolean = stateResume.positionInfo.professionalRoles != localResume.positionInfo.professionalRoles

    /** The roles come from their own screen's stream, not as a request's result. */
    override fun filterRouterResult(routerResult: Pair<Int, Any>): Boolean = false

    /**
     * Takes one role from the result's second value and replaces all current roles with that
     * one-element list. The cast throws ClassCastException if the value is of any other type.
     */
    override fun processRouterResult(routerResult: Pair<Int, Any>) {
        updateRoles(listOf(routerResult.second as ResumeProfessionalRoleItem))
    }

    /**
     * Clears the roles and saves them against the interactor's localResume as it stands when the
     * process block runs.
     */
    override fun processRemoveItem() {
        process { resume ->
            draftEditResumeInteractor.saveResume(
                resume = resume.copy(positionInfo = resume.positionInfo.copy(professionalRoles = emptyList())),
                baseResume = draftEditResumeInteractor.currentState.localResume,
            )
        }
    }

    /**
     * The given list becomes the whole roles list and is not merged with the old one. The other
     * resume fields, and the errors and properties handed to the lambda, pass through unchanged.
     */
    private fun updateRoles(roles: List<ResumeProfessionalRoleItem>) {
        updateResume { resume, properties, errors ->
            FullResumeInfoResult(resume.copy(positionInfo = resume.positionInfo.copy(professionalRoles = roles)), errors, properties, true)
        }
    }
}
