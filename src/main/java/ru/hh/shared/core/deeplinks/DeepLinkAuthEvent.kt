package ru.hh.shared.core.deeplinks

/**
 * The result of the sign-in that a deep link asked for before it could be opened.
 */
sealed class DeepLinkAuthEvent {

    object Success : DeepLinkAuthEvent()

    object Cancel : DeepLinkAuthEvent()
}
