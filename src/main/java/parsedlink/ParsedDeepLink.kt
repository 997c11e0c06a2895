package parsedlink

/**
 * A link from the web client that the app opens itself.
 */
data class ParsedDeepLink(val url: String)
