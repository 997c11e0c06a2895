/*
 * Display text plus the tokens, each with its own name, text and link.
 */
package resume.visibility

data class CountryVisibilityDescription(
    val text: String,
    val tokens: List<CountryVisibilityToken>
)
