package ru.hh.shared.core.model

/**
 * What the app tells the API about itself, and where the API is.
 */
data class ApiConstants(
    val appPackage: String,
    val appVersion: String,
    val deviceType: String,
    val os: String,
    val protocol: String,
    val androidSdk: String,
    val deviceModel: String,
    /** The token that stands for this device while nobody is signed in; none until the API gives one. */
    val anonymousToken: String? = null,
) {

    /**
     * The API's host, without a scheme: the system property [API_HOST_PROPERTY] when set (a run
     * against a local server), else the production host.
     */
    fun getApiHost(): String = System.getProperty(API_HOST_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_API_HOST

    companion object {
        const val API_HOST_PROPERTY = "app.api.host"
        private const val DEFAULT_API_HOST = "api.jobsite.example"
    }
}
