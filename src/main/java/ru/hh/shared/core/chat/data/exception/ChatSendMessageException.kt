package ru.hh.shared.core.chat.data.exception

import ru.hh.shared.core.network.network_source.exception.ApiClientException

/**
 * Why the server refused to send a chat message: its text breaks the rules.
 */
sealed class ChatSendMessageException(message: String) : ApiClientException(message) {

    class InappropriateLanguageException : ChatSendMessageException("inappropriate_language")

    class SpamDetectedException : ChatSendMessageException("spam_detected")

    class ResourcePolicyViolationException : ChatSendMessageException("resource_policy_violation")
}
