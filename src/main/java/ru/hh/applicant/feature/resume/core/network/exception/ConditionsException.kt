package ru.hh.applicant.feature.resume.core.network.exception

import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors

/**
 * The server refused a resume whose fields break their conditions; [errors] are the fields' errors.
 */
class ConditionsException(val errors: FullResumeInfoErrors) : RuntimeException("The resume breaks its conditions")
