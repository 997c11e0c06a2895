package ru.hh.shared.core.model

/**
 * Values every API request is built with. The API address is a setting: the system property
 * [API_URL_PROPERTY] points the app at a server, by default one on this machine.
 */
data class ApiConstants(
    val appPackage: String,
    val appVersion: String,
    val deviceType: String,
    val os: String,
    val protocol: String,
    val androidSdk: Int,
    val deviceModel: String,
    val apiUrl: String = System.getProperty(API_URL_PROPERTY) ?: DEFAULT_API_URL,
) {

    /**
     * Host and port of [apiUrl], without scheme or path.
     */
    fun getApiHost(): String = apiUrl.substringAfter("://").substringBefore('/')

    companion object {
        const val API_URL_PROPERTY = "applicant.api.url"
        const val DEFAULT_API_URL = "http://127.0.0.1:8080/"
    }
}
