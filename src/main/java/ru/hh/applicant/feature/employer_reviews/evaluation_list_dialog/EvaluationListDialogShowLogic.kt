package ru.hh.applicant.feature.employer_reviews.evaluation_list_dialog

import evaluation_list_dialog.EvaluationListDialogActions
import toothpick.InjectConstructor

/**
 * Whether the evaluation list dialog may be offered: only while employer reviews are on.
 */
@InjectConstructor
class EvaluationListDialogShowLogic(
    private val actions: EvaluationListDialogActions,
) {

    fun canShow(): Boolean = actions.isFeatureEnabled
}
