package ru.hh.android._mediator.evaluation_list_store

import appconfig.AppFeatureConfig
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStoreDeps
import toothpick.InjectConstructor

/**
 * Employers can be rated where the app offers it and an applicant is signed in.
 */
@InjectConstructor
class EvaluationListStoreDepsImpl(
    private val appFeatureConfig: AppFeatureConfig,
    private val userInteractor: UserInteractor,
) : EvaluationListStoreDeps {

    override fun isEvaluationAvailable(): Boolean =
        appFeatureConfig.isEmployerEvaluationEnabled() && userInteractor.hasNonEmptyValue()
}
