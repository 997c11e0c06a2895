package linkrequests

/**
 * The web client's request to tell whether a link is one the app opens itself.
 */
object DeepLinkRequestIds {
    const val PARSE_DEEP_LINK = 4111
}
