package authsource

/**
 * What the sign-in service is told about the app and the device.
 */
interface ClientInfo {

    fun getAppVersion(): String

    fun getDeviceModel(): String

    fun getUserAgent(): String

    fun getAppType(): String

    fun getPackageName(): String
}
