package ru.hh.applicant.feature.resume.profile_builder.edit_section.base.presenter

import moxy.MvpView
import resume.builder.view.ResumeNavigationView
import resumeupdate.FullResumeInfoResult
import ru.hh.applicant.core.model.resume.AdditionalProperties
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.ui.base.BasePresenter
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors
import ru.hh.applicant.feature.resume.profile_builder.base.interactor.DraftEditResumeInteractor
import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import timber.log.Timber

/**
 * A section of the old resume builder edited on its own screen: it shows the draft resume's section as the
 * interactor holds it, takes the results of the screens it opens, and removes, saves or leaves the section.
 */
abstract class SectionEditPresenter<View : MvpView>(
    protected val routerSource: ResumeNavigationView,
    protected val resumeConditions: ResumeConditions,
    protected val draftEditResumeInteractor: DraftEditResumeInteractor,
    protected val fieldErrorDefaultUiConverter: FieldErrorDefaultUiConverter,
) : BasePresenter<View>() {

    /** What the section's processing is logged as. */
    protected abstract val processStateMessage: String

    protected abstract val logTag: String

    /** Sets the section up on the resume as the screen opens. */
    protected abstract fun applyFirstResumeState(resume: FullResumeInfo)

    /** Shows the section of [newResume] with its [errors]. */
    protected abstract fun internalProcessState(newResume: FullResumeInfo, errors: FullResumeInfoErrors)

    /** Whether the section changed from the resume the server holds, or shows errors. */
    protected abstract fun checkStateDifferFromLocal(
        stateResume: FullResumeInfo,
        localResume: FullResumeInfo,
        errors: FullResumeInfoErrors,
    ): Boolean

    /** Whether a screen's result belongs to the section: none, for a section edited in place. */
    protected open fun filterRouterResult(routerResult: Pair<Int, Any>): Boolean = false

    protected open fun processRouterResult(routerResult: Pair<Int, Any>) {
        logDebugMessage("result ${routerResult.first} left to other sections")
    }

    protected abstract fun processRemoveItem()

    /** Whether [errors] keep the section from being left. */
    protected open fun checkHasErrors(errors: FullResumeInfoErrors): Boolean = errors != FullResumeInfoErrors()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        applyFirstResumeState(fullResumeInfo())
        draftEditResumeInteractor.observeState()
            .subscribe { state -> internalProcessState(state.resume, state.errors) }
            .disposeOnPresenterDestroy()
        routerSource.observeRequestResults()
            .filter(::filterRouterResult)
            .subscribe(::processRouterResult)
            .disposeOnPresenterDestroy()
    }

    /** Removes the section's item from the resume. */
    fun onRemoveClick() = processRemoveItem()

    /** Saves the section, unless its errors keep it; then they show. */
    fun onSaveClick() {
        val errors = draftEditResumeInteractor.getCurrentState().errors
        if (!checkHasErrors(errors)) {
            process { resume -> draftEditResumeInteractor.saveResume(resume, draftEditResumeInteractor.currentState.localResume) }
        }
    }

    /** Whether leaving the screen loses changes. */
    fun hasChanges(): Boolean {
        val state = draftEditResumeInteractor.currentState
        return checkStateDifferFromLocal(state.resume, state.localResume, state.errors)
    }

    protected fun fullResumeInfo(): FullResumeInfo = draftEditResumeInteractor.getCurrentState().resume

    protected fun updateResume(saver: (FullResumeInfo, AdditionalProperties?, FullResumeInfoErrors) -> FullResumeInfoResult) {
        draftEditResumeInteractor.updateResume(saver)
    }

    /** Runs [action] on the draft resume. */
    protected fun process(action: (FullResumeInfo) -> Unit) {
        logDebugMessage(processStateMessage)
        action(fullResumeInfo())
    }

    protected fun logDebugMessage(message: String) {
        Timber.tag(logTag).d(message)
    }
}
