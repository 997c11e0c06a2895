package chat.ui

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.chat.alrorix.chat_input.spec.ChatInputSpec

@Immutable
data class ChatInputUiModel(
    val spec: ChatInputSpec,
    val maxLength: Int,
    /** What the input holds: the text being edited or the draft typed. */
    val text: String = "",
    /** The draft typed and not sent yet, when there is one. */
    val draftText: String? = null,
    /** The file picked to be sent, when there is one. */
    val attachmentName: String? = null,
    val isEnabled: Boolean = true,
)
