package ru.hh.shared.core.network.exception

import java.io.IOException

/**
 * The server no longer accepts the user's access token (it was revoked or expired for good): the
 * user must sign in again.
 */
class OAuthException(message: String) : IOException(message)
