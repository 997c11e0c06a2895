package chat.ui

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.chat.alrorix.chat_input.spec.ChatInputSpec

@Immutable
data class ChatInputUiModel(
    val spec: ChatInputSpec,
    val maxLength: Int,
)
