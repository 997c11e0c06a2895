/*
 * Ties the city in the draft resume to the view through the base presenter's hooks. The city is
 * shown on attach and again on each draft state, and a navigation result holding an Area becomes
 * the new draft city. Removal saves the resume with no city. Errors in the draft are neither shown
 * nor counted as changes here.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.city_and_metro.presenter

import moxy.InjectViewState
import resume.builder.view.ResumeNavigationView
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors
import resumeupdate.FullResumeInfoResult
import ru.hh.applicant.feature.resume.profile_builder.base.interactor.DraftEditResumeInteractor
import ru.hh.applicant.feature.resume.profile_builder.edit_section.base.presenter.SectionEditPresenter
import ru.hh.applicant.feature.resume.profile_builder.edit_section.city_and_metro.view.LanbeTecSectionView
import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import ru.hh.shared.core.model.area.Area
import toothpick.InjectConstructor

/**
 * The city section: the applicant's city, as picked on the region screen.
 */
@InjectViewState
@InjectConstructor
class LanbeTecSectionPresenter(
    routerSource: ResumeNavigationView,
    resumeConditions: ResumeConditions,
    draftEditResumeInteractor: DraftEditResumeInteractor,
    fieldErrorDefaultUiConverter: FieldErrorDefaultUiConverter,
) : SectionEditPresenter<LanbeTecSectionView>(
    routerSource = routerSource,
    resumeConditions = resumeConditions,
    draftEditResumeInteractor = draftEditResumeInteractor,
    fieldErrorDefaultUiConverter = fieldErrorDefaultUiConverter,
) {
    /**
     * Logged by the base process, which both saving and removal run through.
     */
    override val processStateMessage: String = "Редактирование города"

    override val logTag: String = "LanbeTecSectionPresenter"

    override fun applyFirstResumeState(resume: FullResumeInfo) {
        viewState.setCity(resume.personalInfo.currentCity)
    }

    /**
     * Only the city is pushed; the errors passed in are dropped.
     */
    override fun internalProcessState(newResume: FullResumeInfo, errors: FullResumeInfoErrors) {
        viewState.setCity(newResume.personalInfo.currentCity)
    }

    /**
     * Errors don't count: a draft holding the server's city along with some errors gives false.
     */
    override fun checkStateDifferFromLocal(
        stateResume: FullResumeInfo,
        localResume: FullResumeInfo,
        errors: FullResumeInfoErrors,
    ): Boolean = stateResume.personalInfo.currentCity != localResume.personalInfo.currentCity

    /**
     * Matches on the value's type rather than the request code, so an Area from any screen is
     * taken as the city.
     */
    override fun filterRouterResult(routerResult: Pair<Int, Any>): Boolean = routerResult.second is Area

    override fun processRouterResult(routerResult: Pair<Int, Any>) {
        val city = routerResult.second as Area
        // Changes the draft only, passing errors and properties through unchanged; nothing is
        // saved here.
        updateResume { resume, properties, errors ->
            FullResumeInfoResult(resume.copy(personalInfo = resume.personalInfo.copy(currentCity = city)), errors, properties, true)
        }
    }

    /**
     * Saves at once with the city set to null, taking the server's resume as base, rather than
     * only changing the draft.
     */
    override fun processRemoveItem() {
        process { resume ->
            draftEditResumeInteractor.saveResume(
                resume = resume.copy(personalInfo = resume.personalInfo.copy(currentCity = null)),
                baseResume = draftEditResumeInteractor.currentState.localResume,
            )
        }
    }
}
