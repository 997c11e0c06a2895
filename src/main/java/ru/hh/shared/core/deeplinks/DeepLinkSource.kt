package ru.hh.shared.core.deeplinks

/**
 * Where a deep link the app opens came from.
 */
enum class DeepLinkSource {
    /** A link opened from outside the app: a browser, another app, an install referrer. */
    DEEPLINK,

    /** A link carried by a push notification the user tapped. */
    PUSH,

    /** A link the app itself follows from one of its own screens. */
    INTERNAL;

    companion object {
        fun fromPush(isFromPush: Boolean): DeepLinkSource = if (isFromPush) PUSH else DEEPLINK
    }
}
