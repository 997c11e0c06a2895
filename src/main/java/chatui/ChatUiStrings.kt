package chatui

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts the chat screen tells the user about its own actions.
 */
object ChatUiStrings {
    /** The administrator was told about the chat. */
    @StringRes val successMessage: Int = R.string.chat_notify_admin_success
}
