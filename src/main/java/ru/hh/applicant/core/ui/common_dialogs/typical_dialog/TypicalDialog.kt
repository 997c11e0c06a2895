package ru.hh.applicant.core.ui.common_dialogs.typical_dialog

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * A plain message dialog that features ask the root to show
 * ([ru.hh.android.feature.root.RootNavigation.Destination.ShowDialog]); the root shows [message] with an OK button.
 */
sealed class TypicalDialog(@StringRes val message: Int) {

    /**
     * The applicant has no chat about the vacancy to pick from.
     */
    class NoChats : TypicalDialog(R.string.typical_dialog_no_chats)

    /**
     * The resume's auto update can't be bought now: the paid services are unavailable.
     */
    class AutoUpdateResume : TypicalDialog(R.string.typical_dialog_auto_update_resume)

    /**
     * An autosearch was created; with [isAuthRequired] the applicant must sign in to get its vacancies.
     */
    class AutoSearchCreate(val isAuthRequired: Boolean) : TypicalDialog(R.string.typical_dialog_auto_search_create)

    /**
     * A request failed on the server's side.
     */
    class ServiceError : TypicalDialog(R.string.service_error)
}
