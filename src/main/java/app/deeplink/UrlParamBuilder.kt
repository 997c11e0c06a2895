/*
 * Takes a URL string plus a value and returns a URL string for the uuid and key parameters.
 */
package app.deeplink

interface UrlParamBuilder {
    fun appendUuidParam(url: String, orCreateUuid: String): String
    fun appendKeyParam(url: String, key: String): String
}
