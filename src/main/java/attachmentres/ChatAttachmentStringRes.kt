package attachmentres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts telling why writing in a chat is blocked.
 */
object ChatAttachmentStringRes {
    @StringRes val more5: Int = R.string.chat_write_blocked_more_5
    @StringRes val more100: Int = R.string.chat_write_blocked_more_100
    @StringRes val temporarilyUnavailable: Int = R.string.chat_write_blocked_temporarily_unavailable
}
