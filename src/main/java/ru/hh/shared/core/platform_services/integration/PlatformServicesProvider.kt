/*
 * Supplies the PlatformServices object for dependency injection. Google and RuStore availability
 * come from injected detectors, while the Huawei slot always gets a detector that reports
 * unavailable. Each call to get builds a new PlatformServices.
 */
package ru.hh.shared.core.platform_services.integration

import javax.inject.Provider
import ru.hh.shared.core.platform_services.common.PlatformServices
import ru.hh.shared.core.platform_services.gms.GooglePlatformServicesDetector
import ru.hh.shared.core.platform_services.rustore.RuStorePlatformServicesDetector
import servicesdetector.PlatformServicesDetector
import toothpick.InjectConstructor

@InjectConstructor
class PlatformServicesProvider(
  private val googlePlatformServicesDetector: GooglePlatformServicesDetector,
  private val ruStorePlatformServicesDetector: RuStorePlatformServicesDetector
) : Provider<PlatformServices> {
  override fun get() = PlatformServices(
    google = googlePlatformServicesDetector,
    huawei = NoServicesAvailability(),
    ruStore = ruStorePlatformServicesDetector
  )

  /**
   * Returns false on every call, so Huawei services always count as absent.
   */
  private class NoServicesAvailability : PlatformServicesDetector {
    override fun isAvailable() = false
  }
}
