/*
 * Edits the draft resume's work schedules through SectionEditPresenter. The schedule dictionary is
 * fetched once, off the main thread, when the first resume state arrives, and is kept in
 * schedules. Each redraw pairs that list with the ids of the schedules chosen on the resume. Until
 * the load finishes, or if it fails, the list is empty and redraws show no schedules. Differences
 * are judged on the schedules field alone, and removal saves an empty list.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.schedulers.presenter

import moxy.InjectViewState
import resume.builder.view.ResumeNavigationView
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors
import ru.hh.applicant.feature.resume.profile_builder.base.interactor.DraftEditResumeInteractor
import ru.hh.applicant.feature.resume.profile_builder.edit_section.base.presenter.SectionEditPresenter
import ru.hh.applicant.feature.resume.profile_builder.edit_section.schedulers.view.SchedulersSectionView
import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.dictionaries.domain.model.Schedule
import ru.hh.shared.core.rx.SchedulersProvider
import timber.log.Timber
import toothpick.InjectConstructor

/**
 * The resume's work schedules section: the dictionary's schedules, each checked or not on the draft resume.
 */
@InjectViewState
@InjectConstructor
class SchedulersSectionPresenter(
    routerSource: ResumeNavigationView,
    resumeConditions: ResumeConditions,
    draftEditResumeInteractor: DraftEditResumeInteractor,
    fieldErrorDefaultUiConverter: FieldErrorDefaultUiConverter,
    private val dictionaryInteractor: DictionaryInteractor,
    private val schedulersProvider: SchedulersProvider,
) : SectionEditPresenter<SchedulersSectionView>(
    routerSource = routerSource,
    resumeConditions = resumeConditions,
    draftEditResumeInteractor = draftEditResumeInteractor,
    fieldErrorDefaultUiConverter = fieldErrorDefaultUiConverter,
) {
    private companion object {
        const val LOG_TAG = "SchedulersSectionPresenter"
        const val PROCESS_STATE_MESSAGE = "Редактирование графика работы"
    }

    /**
     * Stays empty until getSchedules succeeds, and is written on the main scheduler, where
     * showSchedules reads it.
     */
    private var schedules: List<Schedule> = emptyList()

    override val processStateMessage: String
        get() = PROCESS_STATE_MESSAGE
    override val logTag: String
        get() = LOG_TAG

    override fun applyFirstResumeState(resume: FullResumeInfo) {
        // subscribeOn runs the dictionary load on the background scheduler. observeOn brings the
        // result back to the main scheduler before schedules and viewState are touched. The
        // subscription is disposed with the presenter.
        dictionaryInteractor.getSchedules()
            .subscribeOn(schedulersProvider.backgroundScheduler())
            .observeOn(schedulersProvider.mainScheduler())
            .subscribe(
                { loaded ->
                    schedules = loaded
                    // Reads fullResumeInfo() at the moment the load finishes, not the resume this
                    // method was given.
                    showSchedules(fullResumeInfo())
                },
                { Timber.tag(LOG_TAG).e(it, "Не удалось загрузить графики работы") }
            )
            .disposeOnPresenterDestroy()
    }

    /**
     * Redraws against the dictionary already loaded, without reloading it; before the first load
     * completes, that list is empty.
     */
    override fun internalProcessState(newResume: FullResumeInfo, errors: FullResumeInfoErrors) = showSchedules(newResume)

    /**
     * Compares only positionInfo.schedules. List equality depends on order, so the same schedules
     * in a different order count as a difference.
     */
    override fun checkStateDifferFromLocal(
        stateResume: FullResumeInfo,
        localResume: FullResumeInfo,
        errors: FullResumeInfoErrors,
    ): Boolean = stateResume.positionInfo.schedules != localResume.positionInfo.schedules

    // The section opens no screen, so no screen's result is its own
    override fun filterRouterResult(routerResult: Pair<Int, Any>): Boolean = false

    /**
     * Only logs the result's first value and leaves the resume unchanged.
     */
    override fun processRouterResult(routerResult: Pair<Int, Any>) = logDebugMessage("Результат ${routerResult.first} не для графика работы")

    /**
     * Empties the schedules and saves them against the interactor's current localResume.
     */
    override fun processRemoveItem() {
        process { resume ->
            draftEditResumeInteractor.saveResume(
                resume = resume.copy(positionInfo = resume.positionInfo.copy(schedules = emptyList())),
                baseResume = draftEditResumeInteractor.currentState.localResume,
            )
        }
    }

    /**
     * With dictionary ids "a" and "b" and "b" on the resume, this calls setItems([a, b], {"b"}).
     * Duplicate ids on the resume collapse into one entry of the set.
     */
    private fun showSchedules(resume: FullResumeInfo) {
        viewState.setItems(schedules, resume.positionInfo.schedules.map { it.id }.toSet())
    }
}
