/*
 * Defines the one-off notices the chat screen can receive, as a sealed hierarchy so a when over
 * ChatNews can be exhaustive. Each case is a plain class, not a data class, so equality is by
 * identity: two Retry() instances never compare equal, and each emission stays distinct. Cases
 * carry only the payload their receiver needs.
 */
package app.chat.event

import android.net.Uri
import chat.attachment.AttachContent
import chat.message.ChatMessage
import ru.hh.shared.core.chat.chat_screen.model.ErrorPanelText
import ru.hh.shared.core.chat.domain.ChatLinkSafety
import ru.hh.shared.core.model.address.Address

sealed class ChatNews {

    /**
     * Payload-free cases like this one hold no state; only their type matters.
     */
    class Retry : ChatNews()

    class Reload : ChatNews()

    class OpenUri(val uri: Uri) : ChatNews()

    class ShowErrorPanel(val text: ErrorPanelText) : ChatNews()

    class LinkWarning(val messageId: String, val chatLinkSafety: ChatLinkSafety) : ChatNews()

    class Failure(val throwable: Throwable) : ChatNews()

    class ShowErrorMessage(val message: ErrorPanelText) : ChatNews()

    class MessagesLoaded(val messages: List<ChatMessage>) : ChatNews()

    class Close() : ChatNews()

    class Refresh() : ChatNews()

    class Back() : ChatNews()

    class Cancel() : ChatNews()

    class Dismiss() : ChatNews()

    class OpenUrl(val url: String) : ChatNews()

    class OpenVacancyChat(
        val chatId: String,
        val vacancyId: String?,
    ) : ChatNews()

    class ChatLoadFailed(
        val chatId: String,
        val error: Throwable,
    ) : ChatNews()

    /**
     * chatId is private, so receivers can read only messageId and newText.
     */
    class MessageEdited(
        private val chatId: String,
        val messageId: String,
        val newText: String,
    ) : ChatNews()

    class MessageSendFailed(
        val messageId: String,
        val errorMessage: String
    ) : ChatNews()

    class MessageDeleted(
        val messageId: String,
    ) : ChatNews()

    /**
     * attachment is nullable, so receivers must handle a missing attachment.
     */
    class ShowAttachment(
        val attachment: AttachContent?
    ) : ChatNews()

    class ShowVacancyAddress(
        val vacancyName: String,
        val address: Address,
    ) : ChatNews()

    class ShowArea(val areaName: String) : ChatNews()

    class ShowMessage(
        val message: ChatMessage,
    ) : ChatNews()
}
