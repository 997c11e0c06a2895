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
internal sealed class ChatEffect2 {

    internal class Retry : ChatEffect2()

    internal class Reload : ChatEffect2()

    internal class OpenUri(val uri: Uri) : ChatEffect2()

    internal class ShowErrorPanel(val text: ErrorPanelText) : ChatEffect2()

    internal class LinkWarning(val messageId: String, val chatLinkSafety: ChatLinkSafety) : ChatEffect2()

    internal class Failure(val throwable: Throwable) : ChatEffect2()

    internal class ShowErrorMessage(val message: ErrorPanelText) : ChatEffect2()

    internal class MessagesLoaded(val messages: List<ChatMessage>) : ChatEffect2()

    internal class Close() : ChatEffect2()

    internal class Refresh() : ChatEffect2()

    internal class Back() : ChatEffect2()

    internal class Cancel() : ChatEffect2()

    internal class Dismiss() : ChatEffect2()

    internal class OpenUrl(val url: String) : ChatEffect2()

    internal class OpenVacancyChat(
        val chatId: String,
        val vacancyId: String?,
    ) : ChatEffect2()

    internal class ChatLoadFailed(
        val chatId: String,
        val error: Throwable,
    ) : ChatEffect2()

    /**
     * chatId is private, so code outside this class can read only messageId and newText.
     */
    internal class MessageEdited(
        private val chatId: String,
        val messageId: String,
        val newText: String,
    ) : ChatEffect2()

    internal class MessageSendFailed(
        val messageId: String,
        val errorMessage: String
    ) : ChatEffect2()

    internal class MessageDeleted(
        val messageId: String,
    ) : ChatEffect2()

    /**
     * attachment may be null, so handlers must accept an effect with no attachment.
     */
    internal class ShowAttachment(
        val attachment: AttachContent?
    ) : ChatEffect2()

    internal class ShowVacancyAddress(
        val vacancyName: String,
        val address: Address,
    ) : ChatEffect2()

    internal class ShowArea(val areaName: String) : ChatEffect2()

    internal class ShowMessage(
        val message: ChatMessage,
    ) : ChatEffect2()
}
