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
}
