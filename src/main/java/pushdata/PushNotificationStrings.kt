package pushdata

import ru.hh.android.R

/**
 * The names of the notification channels that pushes are shown in.
 */
object PushNotificationStrings {
    val channelAutosearch = R.string.push_channel_autosearch
    val channelResponse = R.string.push_channel_response
    val channelResume = R.string.push_channel_resume
    val channelDefault = R.string.push_channel_default
}
