package ru.hh.shared.core.auth.data.network.model

import ru.hh.shared.core.network.network_source.exception.ApiClientException

/**
 * The server refused the sign-in: the account is disabled.
 */
class AccountDisabledException : ApiClientException("account_disabled")
