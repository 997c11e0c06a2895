package chatres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the chat screen.
 */
object ChatStringRes {
    /** Shown when a chat action went through and its answer brought no message of its own. */
    @StringRes val fallbackMessage: Int = R.string.chat_action_done
    @StringRes val emptyMessage: Int = R.string.chat_empty_message_hint
    @StringRes val vacancyArchived: Int = R.string.chat_write_blocked_vacancy_archived
    @StringRes val withoutInvitation: Int = R.string.chat_write_blocked_without_invitation
    @StringRes val topicUnavailable: Int = R.string.chat_write_blocked_topic_unavailable
}
