/*
 * Holds the string resource ids of the chat list's notification banner: its title and its text.
 */
package chatlistres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the chat list.
 */
object ChatListStrings {
    @StringRes val notificationBannerTitle: Int = R.string.chat_list_notification_banner_title
    @StringRes val notificationBannerText: Int = R.string.chat_list_notification_banner_text
}
