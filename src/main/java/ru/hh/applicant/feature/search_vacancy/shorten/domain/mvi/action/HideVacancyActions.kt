/*
 * Turns hide requests for a single vacancy or for an employer into results built from the list
 * currently held in DataState. Both public methods share the same flow: they check that something
 * in the list matches, build a new list with the hidden flag changed, emit that list, and then
 * pass it through withCompletion. hideVacancy emits HideVacancyResult, while hideEmployer emits
 * ListResult.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.domain.mvi.action

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.Observable
import javax.inject.Inject
import logging.Logger
import mvi.ActionResult
import mvi.CompletionAction
import search.state.DataState
import mvi.HideEmployerAction
import mvi.HideVacancyAction
import mvi.HideVacancyResult
import mvi.ListResult
import ru.hh.applicant.core.model.vacancy.SmallVacancy

@StabilityInferred(parameters = 1)
internal class HideVacancyActions @Inject constructor() {
    fun hideVacancy(dataState: DataState, action: HideVacancyAction): Observable<out ActionResult> {
        // If no item has this id, the method emits nothing at all, neither a result nor a
        // completion. If the item already has the requested flag, the unchanged list is still
        // emitted.
        if (!dataState.hasMatch { it.id == action.vacancyId }) return Observable.empty()
        Logger.tag("HideVacancyActions").log("hideVacancy $action")
        // Only the matching vacancy whose flag differs is replaced with a copy. Every other item
        // keeps its original instance.
        val newList = dataState.result.items.map { vacancy ->
            if (vacancy.id == action.vacancyId && vacancy.isHidden != action.hidden) vacancy.copy(isHidden = action.hidden) else vacancy
        }
        val result = Observable.just<ActionResult>(HideVacancyResult(newList))
        return result.withCompletion(newList)
    }

    fun hideEmployer(dataState: DataState, action: HideEmployerAction): Observable<out ActionResult> {
        if (!dataState.hasMatch { it.employer.id == action.employerId }) return Observable.empty()
        Logger.tag("HideVacancyActions").log("hideEmployer $action")
        val newList = dataState.result.items.map { vacancy ->
            if (vacancy.employer.id == action.employerId && vacancy.employer.isHidden != action.hidden) {
                // Each vacancy of that employer gets its own copied employer. For example, three
                // vacancies from the same employer give three updated copies, and the vacancies
                // themselves are also copied.
                vacancy.copy(employer = vacancy.employer.copy(isHidden = action.hidden))
            } else {
                vacancy
            }
        }
        val result = Observable.just<ActionResult>(ListResult(newList))
        return result.withCompletion(newList)
    }

    private fun DataState.hasMatch(predicate: (SmallVacancy) -> Boolean): Boolean {
        // Returns true as soon as any item satisfies the predicate, the same as calling any.
        return result.items.firstOrNull(predicate) != null
    }

    // Appends the completion action once every vacancy in the list is hidden (directly or via its employer)
    private fun Observable<ActionResult>.withCompletion(newList: List<SmallVacancy>): Observable<out ActionResult> {
        // For example, with A already hidden and B visible, hiding B makes the check true, so the
        // result is followed by CompletionAction.
        return if (newList.all { it.isHidden || it.employer.isHidden }) {
            Observable.concat(this, Observable.just<ActionResult>(CompletionAction))
        } else {
            this
        }
    }

    companion object
}
