package stepbinding

import ru.hh.applicant.feature.resume.resume_profile_builder.common.model.CommonStepScreenParams
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Binds what a wizard step's scope holds: the step's params, and the resume fields the step edits
 * ([fields], named through [ResumeFieldKeys]) that the step's field options show.
 */
fun Module.bindForStep(params: CommonStepScreenParams, fields: ResumeFieldKeys.() -> List<String>) {
    bind<CommonStepScreenParams>().toInstance(params)
    bind<StepFields>().toInstance(StepFields(ResumeFieldKeys.fields().filter { params.fieldsOptions.options[it] != false }))
}
