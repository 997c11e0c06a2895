package ru.hh.applicant.feature.resume.list.old.presentation.model.mapping

import ru.hh.applicant.core.model.resume.ResumePhone

/** Employers may call about a resume whose phone the applicant has confirmed. */
internal fun ResumePhone?.isCallAvailable(): Boolean = this != null && fullNumber.isNotBlank() && isVerified
