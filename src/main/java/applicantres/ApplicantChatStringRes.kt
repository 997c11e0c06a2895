/*
 * Holds the string resource the applicant's chat shows when it has no messages.
 */
package applicantres

import androidx.annotation.StringRes
import ru.hh.android.R

object ApplicantChatStringRes {
    @StringRes val emptyChat: Int = R.string.applicant_chat_empty_chat
}
