package ru.hh.shared.core.platform_services.common.auth

/**
 * The device's platform sign-in (the Google account).
 */
interface AuthPlatformService {

    fun isAuthAvailable(): Boolean
}
