/*
 * Chooses the loading view state from the chat parameters. Without a chat title it returns Full;
 * with one it returns Partial, carrying a navigation bar state built from that title.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import ru.hh.applicant.feature.chat.chat_screen.presentation.ChatViewState
import ru.hh.shared.core.chat.chat_screen.presentation.converter.ChatLoadingNavigationBarConverter
import ru.hh.shared.core.chat.domain.chat.ChatParams
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantChatLoadingConverter(
    private val chatParams: ChatParams,
    private val chatLoadingNavigationBarConverter: ChatLoadingNavigationBarConverter
) {

    fun toLoadingState(): ChatViewState.Content {
        // Copied into a local so the null check smart-casts it to non-null for the navigation bar
        // converter call.
        val chatTitle = chatParams.chatTitle
        return if (chatTitle == null) {
            ChatViewState.Content.Full
        } else {
            ChatViewState.Content.Partial(chatLoadingNavigationBarConverter.toNavigationBarState(chatTitle))
        }
    }
}
