/*
 * Produces user-facing text for the outcome of an external chat action. That text is either an
 * error message picked by failure kind or a fixed fallback message, and both are read through the
 * resource source.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import chatres.ChatStringRes
import ru.hh.shared.core.network.network_source.exception.NetworkException
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import resources.ErrorStrings
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantChatExternalActionResultConverter(
    private val resources: ResourceSource
) {
    fun getErrorMessage(error: Throwable): String {
        // Connection and general network exceptions share the no-internet text, while every other
        // throwable gets the service-error text.
        val messageId = when (error) {
            is NoInternetConnectionException, is NetworkException -> ErrorStrings.noInternetError
            else -> ErrorStrings.serviceError
        }
        return resources.getString(messageId)
    }

    fun getFallbackMessage(): String {
        return resources.getString(ChatStringRes.fallbackMessage)
    }
}
