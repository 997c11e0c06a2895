/*
 * Packs a whole evaluation list into one Compose cell model rather than one cell per employer.
 * Each item goes through EvaluationItemUiModelConverter in list order. The line limit and the
 * three callbacks are handed over untouched, and an empty list gives a model with no items.
 * Reporting shown items is left to the caller's onItemShown.
 */
package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.converter

import cells.CellModel
import ru.hh.applicant.core.model.feedback.employer.EvaluationItemModel
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.model.EvaluationItem
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.model.EvaluationListUiComposeModel
import toothpick.InjectConstructor

@InjectConstructor
class EvaluationListUiComposeModelConverter(private val itemUiModelConverter: EvaluationItemUiModelConverter) {

    fun convert(
        evaluationList: List<EvaluationItemModel>,
        jobDescriptionMaxLines: Int,
        recommendationCardListener: (
        employerId: String,
        employerMark: Int,
        initialText: String?
    ) -> Unit,
    onDidNotWorkHereClicked: (EvaluationItem) -> Unit,
        onItemShown: (EvaluationItem) -> Unit
    ): CellModel = EvaluationListUiComposeModel(
        models = evaluationList.map(itemUiModelConverter::convert),
        jobDescriptionMaxLines = jobDescriptionMaxLines,
        recommendationCardListener = recommendationCardListener,
        onDidNotWorkHereClicked = onDidNotWorkHereClicked,
        onItemShown = onItemShown
    )
}
