package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.delegate

import cells.base.BaseCell
import io.reactivex.Observable
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.interactor.EvaluationListInteractor
import toothpick.InjectConstructor

/**
 * Hands the employer evaluation cards to a screen that shows them in its own list (the resume list,
 * the resume): one card cell per employer, keyed by employer id, kept up with the evaluation store.
 */
@InjectConstructor
class EvaluationListDelegateImpl(
    private val interactor: EvaluationListInteractor,
) {

    fun observeEvaluationCells(
        jobDescriptionMaxLines: Int,
        shouldHideMappedEmployers: Boolean,
        overriddenCellWidthProvider: ((itemsSize: Int) -> Int)? = null,
        overriddenCellHorizontalMarginDp: Int? = null,
    ): Observable<Map<String, BaseCell>> = interactor.getEvaluationEmployersCellsObservable(
        jobDescriptionMaxLines = jobDescriptionMaxLines,
        shouldHideMappedEmployers = shouldHideMappedEmployers,
        overriddenCellWidthProvider = overriddenCellWidthProvider,
        overriddenCellHorizontalMarginDp = overriddenCellHorizontalMarginDp,
    )
}
