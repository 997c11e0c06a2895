package ru.hh.applicant.feature.resume.list.domain

import ru.hh.shared.core.network.network_source.exception.RequestForbiddenException

/**
 * One shared forbidden-request exception instance with the message "Unauthorized".
 */
val unauthorizedException = RequestForbiddenException("Unauthorized")
