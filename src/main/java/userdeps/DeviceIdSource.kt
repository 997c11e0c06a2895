/*
 * A single call returns the device id as a string, synchronously.
 */
package userdeps

interface DeviceIdSource {
    fun getDeviceId(): String
}
