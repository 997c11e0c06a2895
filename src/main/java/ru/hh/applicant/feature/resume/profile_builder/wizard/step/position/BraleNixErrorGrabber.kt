package ru.hh.applicant.feature.resume.profile_builder.wizard.step.position

import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors
import ru.hh.applicant.feature.resume.core.network.model.error.position.SalaryErrors

/** The position step's fields that the server's errors name, for analytics. */
class BraleNixErrorGrabber {

    fun grabErrors(errors: FullResumeInfoErrors): List<String> = listOfNotNull(
        "title".takeIf { errors.positionInfo.title != null },
        "salary".takeIf { errors.positionInfo.salary != SalaryErrors() },
    )
}
