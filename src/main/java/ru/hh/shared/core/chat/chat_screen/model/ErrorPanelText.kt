/*
 * Fixed set of error panel messages, each carrying the Android string resource id for that error.
 */
package ru.hh.shared.core.chat.chat_screen.model

import chatresources.MessageTextIds
import resources.ErrorStrings
import androidx.annotation.StringRes

enum class ErrorPanelText(@StringRes val stringId: Int) {
    SERVICE_ERROR(ErrorStrings.serviceError),
    NO_INTERNET_ERROR(ErrorStrings.noInternetError),
    TOO_LARGE_MESSAGE_ERROR(MessageTextIds.tooLargeMessageError)
}
