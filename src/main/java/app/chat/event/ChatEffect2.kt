package app.chat.event

import android.net.Uri
import chat.attachment.AttachContent
import chat.message.ChatMessage
import ru.hh.shared.core.chat.chat_screen.model.ErrorPanelText
import ru.hh.shared.core.chat.domain.ChatLinkSafety
import ru.hh.shared.core.model.address.Address

/**
 * Sealed, so a `when` over these effects can be exhaustive without an else branch. Every subclass
 * is a plain class, so equality is by identity, and two Retry instances never compare equal.
 */
sealed class ChatEffect2 {

    class Retry : ChatEffect2()

    class Reload : ChatEffect2()

    class OpenUri(val uri: Uri) : ChatEffect2()

    class ShowErrorPanel(val text: ErrorPanelText) : ChatEffect2()

    class LinkWarning(val messageId: String, val chatLinkSafety: ChatLinkSafety) : ChatEffect2()

    class Failure(val throwable: Throwable) : ChatEffect2()

    class ShowErrorMessage(val message: ErrorPanelText) : ChatEffect2()

    class MessagesLoaded(val messages: List<ChatMessage>) : ChatEffect2()

    class Close() : ChatEffect2()

    class Refresh() : ChatEffect2()

    class Back() : ChatEffect2()

    class Cancel() : ChatEffect2()

    class Dismiss() : ChatEffect2()

    class OpenUrl(val url: String) : ChatEffect2()

    class OpenVacancyChat(
        val chatId: String,
        val vacancyId: String?,
    ) : ChatEffect2()

    class ChatLoadFailed(
        val chatId: String,
        val error: Throwable,
    ) : ChatEffect2()

    /**
     * chatId is private, so code outside this class can read only messageId and newText.
     */
    class MessageEdited(
        private val chatId: String,
        val messageId: String,
        val newText: String,
    ) : ChatEffect2()

    class MessageSendFailed(
        val messageId: String,
        val errorMessage: String
    ) : ChatEffect2()

    class MessageDeleted(
        val messageId: String,
    ) : ChatEffect2()

    /**
     * attachment may be null, so handlers must accept an effect with no attachment.
     */
    class ShowAttachment(
        val attachment: AttachContent?
    ) : ChatEffect2()

    class ShowVacancyAddress(
        val vacancyName: String,
        val address: Address,
    ) : ChatEffect2()

    class ShowArea(val areaName: String) : ChatEffect2()

    class ShowMessage(
        val message: ChatMessage,
    ) : ChatEffect2()
}
