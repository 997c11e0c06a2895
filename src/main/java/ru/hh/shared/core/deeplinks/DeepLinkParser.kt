package ru.hh.shared.core.deeplinks

import java.net.URI

/**
 * Knows one kind of the app's links: tells them apart and makes the deep link that opens one.
 */
interface DeepLinkParser {

    fun canHandle(uri: URI): Boolean

    /**
     * Called only for a link that [canHandle].
     */
    fun createDeepLink(uri: URI): DeepLink
}
