package ru.hh.shared.core.platform_services.rustore

import android.content.Context
import platformservices.PlatformServicesDetector
import rustore.RuStoreInstallChecker
import toothpick.InjectConstructor

@InjectConstructor
class RuStorePlatformServicesDetector(
    private val context: Context
) : PlatformServicesDetector {

    /**
     * Reports available only when the RuStore app is installed on this device.
     */
    override fun isAvailable(): Boolean {
        return RuStoreInstallChecker.isRuStoreInstalled(context)
    }
}
