package chatresources

import ru.hh.android.R

/**
 * Icons of the chat input's preview: the message being edited, the link being typed.
 */
object ChatInputIcons {
    val editIcon: Int = R.drawable.chat_input_edit_icon
    val linkIcon: Int = R.drawable.chat_input_link_icon
}
