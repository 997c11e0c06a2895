package ru.hh.applicant.feature.resume.open_create.domain.exception

/**
 * The applicant already has the most resumes allowed, maxCount, and can create no more.
 */
class MaxResumeCountException(val maxCount: Int) : RuntimeException("Resume limit reached: $maxCount")
