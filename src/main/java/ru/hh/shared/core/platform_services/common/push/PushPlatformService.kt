package ru.hh.shared.core.platform_services.common.push

/**
 * Whether push tokens may be requested from the platform services and subscribed on the server.
 */
interface PushPlatformService {
    fun isEnabled(): Boolean
}
