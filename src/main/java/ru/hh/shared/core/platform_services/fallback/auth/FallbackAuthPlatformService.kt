package ru.hh.shared.core.platform_services.fallback.auth

import ru.hh.shared.core.platform_services.common.auth.AuthPlatformService
import toothpick.InjectConstructor

/**
 * Stand-in for the device's platform sign-in (the Google account), a sign-in service the app
 * can't reach here: it refuses, so the sign-in offers its own ways.
 */
@InjectConstructor
class FallbackAuthPlatformService : AuthPlatformService {
    override fun isAuthAvailable(): Boolean = false
}
