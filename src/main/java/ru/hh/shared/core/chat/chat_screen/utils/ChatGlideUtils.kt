package ru.hh.shared.core.chat.chat_screen.utils

import ru.hh.shared.core.model.ApiConstants
import toothpick.InjectConstructor

/**
 * The headers that the chat's pictures are loaded with: the same User-Agent as the API's requests.
 */
@InjectConstructor
class ChatGlideUtils(
    private val apiConstants: ApiConstants,
) {
    fun getRequestHeaders(): Map<String, String> = mapOf(
        "User-Agent" to "${apiConstants.appPackage}/${apiConstants.appVersion} (${apiConstants.os} ${apiConstants.androidSdk}; ${apiConstants.deviceModel})",
    )
}
