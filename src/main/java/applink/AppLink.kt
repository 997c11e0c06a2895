package applink

/**
 * A link to open: [primaryLink] first, [fallbackLink] when the first can't be opened.
 */
data class AppLink(
    val primaryLink: String,
    val fallbackLink: String,
)
