package chatresources

import ru.hh.android.R

/**
 * Strings of the chat's messages and notifications.
 */
object MessageTextIds {
    val chatPushChannelName = R.string.notification_channel_chat
    val tooLargeMessageError = R.string.too_large_message_error
}
