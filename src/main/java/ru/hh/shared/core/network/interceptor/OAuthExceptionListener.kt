package ru.hh.shared.core.network.interceptor

import ru.hh.shared.core.network.exception.OAuthException

/**
 * Told when a request fails because the user's access token is no longer accepted.
 */
interface OAuthExceptionListener {
    fun onOAuthException(exception: OAuthException)
}
