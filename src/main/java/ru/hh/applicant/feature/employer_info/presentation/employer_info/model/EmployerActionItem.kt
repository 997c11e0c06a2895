package ru.hh.applicant.feature.employer_info.presentation.employer_info.model

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * An action of the employer page's menu, with its title and the label its choice is reported under. Sharing needs no
 * sign-in; the others are offered to a signed-in applicant.
 */
enum class EmployerActionItem(@param:StringRes val titleRes: Int, val analyticsLabel: String) {
    SHARE(R.string.employer_info_action_share, "share"),
    SUBSCRIBE(R.string.employer_info_action_subscribe, "autosearch"),
    HIDE(R.string.employer_info_action_hide, "hide_employer"),
    RESTORE(R.string.employer_info_action_restore, "restore_employer"),
    COMPLAIN(R.string.employer_info_action_complain, "complaint"),
}
