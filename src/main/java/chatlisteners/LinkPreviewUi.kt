package chatlisteners

import ru.hh.shared.core.chat.alrorix.chat_input.spec.ChatInputPreviewSpec

/**
 * A link's preview over the chat input: its URL as the label and its title as the content.
 */
typealias LinkPreviewUi = ChatInputPreviewSpec
