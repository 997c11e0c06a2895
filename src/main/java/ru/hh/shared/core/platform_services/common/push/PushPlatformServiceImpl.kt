package ru.hh.shared.core.platform_services.common.push

import platformservice.PlatformServiceCommonDeps
import toothpick.InjectConstructor

/**
 * Push goes through the platform services only while the app allows their use.
 */
@InjectConstructor
class PushPlatformServiceImpl(
    private val deps: PlatformServiceCommonDeps,
) : PushPlatformService {
    override fun isEnabled(): Boolean = deps.isPlatformServiceEnabled()
}
