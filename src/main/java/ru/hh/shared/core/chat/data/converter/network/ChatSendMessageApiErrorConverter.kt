/*
 * Turns the API error list from sending a chat message into a typed ChatSendMessageException, or
 * null when no mapping applies. Only the first error whose type is "spam_detected" is inspected,
 * and its reason string picks the exception. The HTTP status code is not used.
 */
package ru.hh.shared.core.chat.data.converter.network

import apierror.ApiErrorConverter
import ru.hh.shared.core.chat.data.exception.ChatSendMessageException
import ru.hh.shared.core.network.network_source.exception.ApiClientException
import ru.hh.shared.core.network.network_source.exception.ApiErrorList
import toothpick.InjectConstructor

@InjectConstructor
class ChatSendMessageApiErrorConverter : ApiErrorConverter {

    override fun convert(apiErrorList: ApiErrorList?, httpErrorStatusCode: Int): ApiClientException? {
        if (apiErrorList == null) {
            return null
        }
        // A list with no errors, no error of that type or a null reason all return null.
        val reason = apiErrorList
            .errors
            ?.firstOrNull { it.type == "spam_detected" }
            ?.reason
            ?: return null
        // Any reason other than the three listed returns null.
        return when (reason) {
            "inappropriate_language" -> ChatSendMessageException.InappropriateLanguageException()
            "spam_detected" -> ChatSendMessageException.SpamDetectedException()
            "resource_policy_violation" -> ChatSendMessageException.ResourcePolicyViolationException()
            else -> null
        }
    }

    private companion object
}
