/*
 * Gives callers one entry point to the evaluation list. The delegate is exposed as a public
 * property. observeEvaluations passes its two display options unchanged to the interactor and
 * returns that interactor's stream of optional cell models directly, adding no mapping of its own.
 */
package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.api

import io.reactivex.Observable
import cells.CellModel
import location.optional.Optional
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.delegate.EvaluationListDelegateImpl
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.interactor.EvaluationListInteractor
import toothpick.InjectConstructor

@InjectConstructor
class EvaluationListApi(
  val delegate: EvaluationListDelegateImpl,
  private val interactor: EvaluationListInteractor,
) {
  fun observeEvaluations(
    jobDescriptionMaxLines: Int,
    shouldHideMappedEmployers: Boolean,
  ): Observable<Optional<CellModel>> = interactor.observeEvaluationEmployersCellsUiComposeModels(
    jobDescriptionMaxLines = jobDescriptionMaxLines,
    shouldHideMappedEmployers = shouldHideMappedEmployers,
  )
}
