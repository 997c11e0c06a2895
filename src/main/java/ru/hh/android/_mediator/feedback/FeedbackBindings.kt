/*
 * Maps the feedback features' dependency interfaces to their mediator classes in a Toothpick
 * module. None of the four bindings adds singleton(), and the factories of their classes report no
 * singleton annotation, so each injection of these interfaces builds a new instance.
 */
package ru.hh.android._mediator.feedback

import evaluation_list.EvaluationListActions
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.facade.BelnoTiaDeps
import evaluation_list_dialog.EvaluationListDialogActions
import ru.hh.applicant.feature.employer_reviews.my_reviews.about_interview.facade.AboutInterviewActions
import toothpick.config.Module
import toothpick.ktp.binding.bind

fun Module.bindFeedbackDeps() {
    bind<AboutInterviewActions>().toClass<AboutInterviewDepsImpl>()
    bind<EvaluationListActions>().toClass<EvaluationListDepsImpl>()
    bind<EvaluationListDialogActions>().toClass<EvaluationListDialogDepsImpl>()
    bind<BelnoTiaDeps>().toClass<BelnoTiaDepsImpl>()
}
