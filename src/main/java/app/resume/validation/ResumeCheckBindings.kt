/*
 * Registers a step screen's dependencies in a Toothpick module. The shared step parameters are
 * bound as a fixed instance, the edit aggregator and the edit feature as singletons, and
 * ResumeFieldsCheck as an object that wraps a lambda passed in by the caller.
 */
package app.resume.validation

import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors
import ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature.ResumeProfileEditAggregator
import ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature.ResumeProfileEditFeature
import ru.hh.applicant.feature.resume.resume_profile_builder.common.model.CommonStepScreenParams
import ru.hh.shared.core.conditions.FieldCondition
import toothpick.config.Module
import toothpick.ktp.binding.bind

fun Module.bindStepScreen(
    commonParams: CommonStepScreenParams,
    fieldsCheckForStep: (error: FullResumeInfoErrors) -> List<FieldCondition?>,
) {
    bind<CommonStepScreenParams>().toInstance(commonParams)
    bind<ResumeProfileEditAggregator>().singleton()
    bind<ResumeProfileEditFeature>().singleton()
    bind<ResumeFieldsCheck>().toInstance(object : ResumeFieldsCheck {
        // Null entries from the lambda are dropped, so a step can return null for fields that have
        // no condition; an empty list means there is nothing to check.
        override fun check(error: FullResumeInfoErrors): List<FieldCondition> =
            fieldsCheckForStep(error).filterNotNull()
    })
}
