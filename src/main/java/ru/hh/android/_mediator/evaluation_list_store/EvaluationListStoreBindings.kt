package ru.hh.android._mediator.evaluation_list_store

import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStoreDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The evaluation list's mediator, and the one list the app's screens share.
 */
fun Module.bindEvaluationListStoreDeps() {
    bind<EvaluationListStoreDeps>().toClass<EvaluationListStoreDepsImpl>()
    bind<EvaluationListStore>().singleton()
}
