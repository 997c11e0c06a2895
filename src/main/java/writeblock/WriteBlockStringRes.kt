package writeblock

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the chat's notice that the user can't write to it, one a reason.
 */
object WriteBlockStringRes {
    @StringRes val writeBlockedMore5: Int = R.string.chat_write_blocked_more_5
    @StringRes val writeBlockedMore100: Int = R.string.chat_write_blocked_more_100
    @StringRes val writeBlockedWithoutInvitation: Int = R.string.chat_write_blocked_without_invitation
    @StringRes val writeBlockedTemporarily: Int = R.string.chat_write_blocked_temporarily
    @StringRes val writeBlockedByEmployer: Int = R.string.chat_write_blocked_by_employer
    @StringRes val writeBlockedVacancyArchived: Int = R.string.chat_write_blocked_vacancy_archived
}
