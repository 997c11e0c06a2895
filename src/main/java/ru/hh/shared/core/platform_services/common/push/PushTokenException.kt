package ru.hh.shared.core.platform_services.common.push

/**
 * A push service answered without a token.
 */
class PushTokenException(message: String) : Exception(message)
