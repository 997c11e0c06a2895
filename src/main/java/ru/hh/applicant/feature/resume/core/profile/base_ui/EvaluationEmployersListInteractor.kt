/*
 * Serves a resume screen's employer list: observeEvaluations streams cells from the delegate that
 * ProfileEmployersProvider supplies, while refresh only forwards to EvaluationListStore.refresh.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui

import cells.base.BaseCell
import io.reactivex.Observable
import resume.profile.deps.ProfileEmployersProvider
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import toothpick.InjectConstructor

/**
 * The employers the applicant may rate, as cells keyed by employer id, for a resume screen's list.
 */
@InjectConstructor
class EvaluationEmployersListInteractor(
    private val employersProvider: ProfileEmployersProvider,
    private val evaluationListStore: EvaluationListStore,
) {

    /**
     * Job descriptions are capped at two lines, and false is passed so that mapped employers are
     * not asked to be hidden.
     */
    fun observeEvaluations(): Observable<Map<String, BaseCell>> =
        employersProvider.getEvaluationListDelegate().observeEvaluationCells(
            jobDescriptionMaxLines = JOB_DESCRIPTION_MAX_LINES,
            shouldHideMappedEmployers = false,
        )

    fun refresh() {
        evaluationListStore.refresh()
    }

    private companion object {
        const val JOB_DESCRIPTION_MAX_LINES = 2
    }
}
