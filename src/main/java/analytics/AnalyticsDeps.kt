package analytics

/**
 * What analytics asks of the app: whether a user is signed in, whether debug reporting is on, and the device's id.
 */
interface AnalyticsDeps {

    fun isUserAuthorized(): Boolean

    fun isAnalyticsDebugEnabled(): Boolean

    fun getDeviceId(): String
}
