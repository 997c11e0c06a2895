/*
 * Pairs a token's name and text with its link.
 */
package resume.visibility

data class CountryVisibilityToken(
    val name: String,
    val text: String,
    val link: CountryVisibilityLink
)
