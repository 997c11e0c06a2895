package servicesdetector

/**
 * Tells whether one vendor's platform services are on the device.
 */
interface PlatformServicesDetector {
    fun isAvailable(): Boolean
}
