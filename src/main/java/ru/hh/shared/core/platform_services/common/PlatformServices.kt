package ru.hh.shared.core.platform_services.common

import servicesdetector.PlatformServicesDetector

/**
 * Which vendors' platform services (push, sign-in, SMS retriever) the device has, asked of each
 * vendor's detector at the time of the call.
 */
class PlatformServices(
    private val google: PlatformServicesDetector,
    private val huawei: PlatformServicesDetector,
    private val ruStore: PlatformServicesDetector,
) {

    fun isAvailable(type: Type): Boolean = when (type) {
        Type.GOOGLE -> google.isAvailable()
        Type.HUAWEI -> huawei.isAvailable()
        Type.RUSTORE -> ruStore.isAvailable()
    }

    fun isRuStoreAvailable(): Boolean = isAvailable(Type.RUSTORE)

    enum class Type {
        GOOGLE,
        HUAWEI,
        RUSTORE,
    }
}
