package ru.hh.applicant.core.model_auth_by_code.exception

import ru.hh.shared.core.network.network_source.exception.ApiClientException

/**
 * An error of the sign-in or registration by a one-time code, as the server names it.
 */
open class AuthRegByCodeApiException(message: String? = null) : ApiClientException(message)
