package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.facade

import evaluation_list.EvaluationListActions
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.api.EvaluationListApi
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.di.EvaluationListModule
import ru.hh.shared.core.di.FeatureFacade

/**
 * The entry to the employer evaluation cards: the scope "EvaluationListScope" under the app scope,
 * with the app's [EvaluationListActions], and its [EvaluationListApi].
 */
class EvaluationListFacade : FeatureFacade<EvaluationListActions, EvaluationListApi>(
    dependenciesClass = EvaluationListActions::class.java,
    apiClass = EvaluationListApi::class.java,
    scopeName = "EvaluationListScope",
    modulesProvider = { arrayOf(EvaluationListModule()) },
)
