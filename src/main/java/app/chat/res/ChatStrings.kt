/*
 * Gives the chat message menu's four item labels (resend, edit, copy, delete) as string resource
 * ids, kept as plain Int values for resource lookups.
 */
package app.chat.res

import androidx.annotation.StringRes
import ru.hh.android.R

object ChatStrings {
    @StringRes val chat_message_menu_resend: Int = R.string.chat_message_menu_resend
    @StringRes val chat_message_menu_edit: Int = R.string.chat_message_menu_edit
    @StringRes val chat_message_menu_copy: Int = R.string.chat_message_menu_copy
    @StringRes val chat_message_menu_delete: Int = R.string.chat_message_menu_delete
}
