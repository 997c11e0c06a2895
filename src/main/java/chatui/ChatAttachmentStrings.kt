package chatui

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the chat's message actions.
 */
object ChatAttachmentStrings {
    @StringRes val COPY_MESSAGE: Int = R.string.chat_message_copied
    @StringRes val CLEAR_INPUT: Int = R.string.chat_input_cleared
}
