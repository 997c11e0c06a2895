/*
 * Edits the draft's position title and salary. The title arrives as a PositionResult under the
 * positionSuggest request code. The salary arrives on a second navigation stream as a
 * DialogResult.Data under editSalary. Both only change the draft and clear the matching errors.
 * PositionSectionUiStateConverter turns every draft state into the items the view shows. Unlike
 * the simpler sections, errors on the position count as unsaved changes. A title handed in through
 * the params is written to the draft when the screen opens.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.position_info.presenter

import moxy.InjectViewState
import positionsection.PositionSectionState
import resume.builder.view.ResumeNavigationView
import salary.dialog.DialogResult
import resumeupdate.FullResumeInfoResult
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.suggest_result.PositionResult
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors
import ru.hh.applicant.feature.resume.core.network.model.error.position.PositionInfoErrors
import ru.hh.applicant.feature.resume.profile_builder.RequestCodes
import ru.hh.applicant.feature.resume.profile_builder.base.interactor.DraftEditResumeInteractor
import ru.hh.applicant.feature.resume.profile_builder.edit_section.base.presenter.SectionEditPresenter
import ru.hh.applicant.feature.resume.profile_builder.edit_section.position_info.PositionInfoSectionParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.position_info.model.mapping.PositionSectionUiStateConverter
import ru.hh.applicant.feature.resume.profile_builder.edit_section.position_info.view.PositionSectionView
import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import ru.hh.shared.core.model.resume.Salary
import toothpick.InjectConstructor

/**
 * The position section: the resume's position and salary, the position picked from its suggest, the salary from
 * its dialog.
 */
@InjectViewState
@InjectConstructor
internal class PositionSectionPresenter(
    routerSource: ResumeNavigationView,
    resumeConditions: ResumeConditions,
    draftEditResumeInteractor: DraftEditResumeInteractor,
    fieldErrorDefaultUiConverter: FieldErrorDefaultUiConverter,
    private val params: PositionInfoSectionParams,
    private val uiStateConverter: PositionSectionUiStateConverter,
) : SectionEditPresenter<PositionSectionView>(
    routerSource = routerSource,
    resumeConditions = resumeConditions,
    draftEditResumeInteractor = draftEditResumeInteractor,
    fieldErrorDefaultUiConverter = fieldErrorDefaultUiConverter,
) {
    override val processStateMessage: String = "Редактирование должности"

    override val logTag: String = "PositionSectionPresenter"

    /**
     * Calls super first, so the base state and suggest subscriptions exist before the salary one;
     * all three are disposed with the presenter.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Only salary dialogs opened with the editSalary code update the salary; other dialog
        // results on this stream are skipped.
        routerSource.observeNavigationResults()
            .ofType(DialogResult.Data::class.java)
            .filter { result -> result.requestCode == RequestCodes.editSalary }
            .subscribe { result -> updateSalary(result.salary) }
            .disposeOnPresenterDestroy()
    }

    /** A title handed to the section replaces the resume's own. */
    override fun applyFirstResumeState(resume: FullResumeInfo) {
        // A null title, or one equal to the resume's, leaves the draft alone. For example, a
        // params title of Driver on a resume titled Courier sets Driver and clears the title
        // error.
        params.title?.takeIf { it != resume.positionInfo.title }?.let(::updateTitle)
    }

    override fun internalProcessState(newResume: FullResumeInfo, errors: FullResumeInfoErrors) {
        // The whole item list is rebuilt on each state from the position info, its errors and the
        // resume's blocked flag.
        viewState.showItems(uiStateConverter.convert(PositionSectionState(newResume.positionInfo, errors.positionInfo, newResume.blocked)))
    }

    /**
     * True when the title or salary differs from the server's, or when any position error is set.
     * For example, an unchanged resume with a title error still reports changes.
     */
    override fun checkStateDifferFromLocal(
        stateResume: FullResumeInfo,
        localResume: FullResumeInfo,
        errors: FullResumeInfoErrors,
    ): Boolean =
        stateResume.positionInfo.title != localResume.positionInfo.title ||
            stateResume.positionInfo.salary != localResume.positionInfo.salary ||
            errors.positionInfo != PositionInfoErrors()

    /**
     * Selected by request code alone, so processRouterResult assumes a PositionResult under that
     * code.
     */
    override fun filterRouterResult(routerResult: Pair<Int, Any>): Boolean = routerResult.first == RequestCodes.positionSuggest

    override fun processRouterResult(routerResult: Pair<Int, Any>) {
        updateTitle((routerResult.second as PositionResult).title)
    }

    /** The position can't be left out of a resume: removing the section clears its salary. */
    override fun processRemoveItem() {
        // Saved at once with the server's resume as base; the title is kept.
        process { resume ->
            draftEditResumeInteractor.saveResume(
                resume = resume.copy(positionInfo = resume.positionInfo.copy(salary = null)),
                baseResume = draftEditResumeInteractor.currentState.localResume,
            )
        }
    }

    /**
     * Changes the draft only and clears the title error, leaving salary errors as they were.
     */
    private fun updateTitle(title: String) {
        updateResume { resume, properties, errors ->
            FullResumeInfoResult(
                resume.copy(positionInfo = resume.positionInfo.copy(title = title)),
                errors.copy(positionInfo = errors.positionInfo.copy(title = null)),
                properties,
                true,
            )
        }
    }

    /**
     * An absent salary starts from Salary.empty(). Only the amount and currency errors are
     * cleared; other salary errors stay.
     */
    private fun updateSalary(salary: Salary) {
        updateResume { resume, properties, errors ->
            FullResumeInfoResult(
                // Only the amount and currency are taken from the dialog.
                resume.copy(
                    positionInfo = resume.positionInfo.copy(
                        salary = (resume.positionInfo.salary ?: Salary.empty()).copy(amount = salary.amount, currencyCode = salary.currencyCode)
                    )
                ),
                errors.copy(positionInfo = errors.positionInfo.copy(salary = errors.positionInfo.salary.copy(amount = null, currency = null))),
                properties,
                true,
            )
        }
    }
}
