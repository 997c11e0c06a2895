/*
 * Reports platform services as available when the RuStore app is installed on the device, checked
 * through the RuStore SDK with the injected context.
 */
package ru.hh.shared.core.platform_services.rustore

import android.content.Context
import servicesdetector.PlatformServicesDetector
import ru.rustore.sdk.core.util.RuStoreUtils
import toothpick.InjectConstructor

@InjectConstructor
class RuStorePlatformServicesDetector(
    private val context: Context
) : PlatformServicesDetector {

    override fun isAvailable(): Boolean {
        return RuStoreUtils.isRuStoreInstalled(context)
    }
}
