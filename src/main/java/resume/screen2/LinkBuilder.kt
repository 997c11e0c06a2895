/*
 * Builds a link string from a given URL and exposes a base URL.
 */
package resume.screen2

interface LinkBuilder {
    fun buildLink(url: String): String

    val baseUrl: String
}
