package chatstrings

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of a chat's resume row: the resume's status (hidden or shown to the employer, or to the chat's members in a
 * group chat) and its colour, an untitled resume, a response without a resume.
 */
object ChatStringRes {
    @StringRes val resumeHidden: Int = R.string.chat_resume_hidden
    @StringRes val resumeHiddenGroup: Int = R.string.chat_resume_hidden_group
    @StringRes val resumeVisible: Int = R.string.chat_resume_visible
    @StringRes val resumeVisibleGroup: Int = R.string.chat_resume_visible_group
    @StringRes val resumeUntitled: Int = R.string.chat_resume_untitled
    @StringRes val resumeMissingTitle: Int = R.string.chat_resume_missing
    @ColorRes val resumeHiddenStatusRes: Int = R.color.chat_resume_status_hidden
    @ColorRes val resumeVisibleStatusRes: Int = R.color.chat_resume_status_visible
    @StringRes val negotiationHiddenStatus: Int = R.string.chat_negotiation_hidden_status
    @StringRes val negotiationVisibleStatus: Int = R.string.chat_negotiation_visible_status
    @StringRes val chatNotFoundTitle: Int = R.string.chat_not_found_title
    @StringRes val chatNotFoundDescription: Int = R.string.chat_not_found_description
    @StringRes val rulesViolationTitle: Int = R.string.chat_rules_violation_title
    @StringRes val rulesViolationDescription: Int = R.string.chat_rules_violation_description
    @StringRes val newMessagesDelimiter: Int = R.string.chat_new_messages_delimiter
    @StringRes val enableNotificationsBanner: Int = R.string.chat_enable_notifications_banner
    @StringRes val online: Int = R.string.chat_participant_online
    @StringRes val wasOnline: Int = R.string.chat_participant_was_online
}
