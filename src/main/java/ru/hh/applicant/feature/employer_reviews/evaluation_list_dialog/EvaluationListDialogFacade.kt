package ru.hh.applicant.feature.employer_reviews.evaluation_list_dialog

import app.di.raldazo.EvaluationListDialogModule
import evaluation_list_dialog.EvaluationListDialogActions
import ru.hh.shared.core.di.FeatureFacade

/**
 * The dialog that lists the employers the applicant may rate: the scope "EvaluationListDialogScope"
 * under the app scope, with the app's [EvaluationListDialogActions], and its [EvaluationListDialogApi].
 */
class EvaluationListDialogFacade : FeatureFacade<EvaluationListDialogActions, EvaluationListDialogApi>(
    dependenciesClass = EvaluationListDialogActions::class.java,
    apiClass = EvaluationListDialogApi::class.java,
    scopeName = "EvaluationListDialogScope",
    modulesProvider = { arrayOf(EvaluationListDialogModule()) },
)
