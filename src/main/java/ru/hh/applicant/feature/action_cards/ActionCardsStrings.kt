/*
 * Gives the action cards' error and retry texts as string resource ids from the module's R class.
 */
package ru.hh.applicant.feature.action_cards

import androidx.annotation.StringRes

/**
 * The action cards' texts.
 */
object ActionCardsStrings {
    /**
     * Unlike ActionCardsDrawables, these values are stored once when the object is first used.
     */
    @StringRes val action_cards_error_mess: Int = R.string.action_cards_error_mess
    @StringRes val action_cards_error_mess_all: Int = R.string.action_cards_error_mess_all
    @StringRes val action_cards_error_mess_extra: Int = R.string.action_cards_error_mess_extra
    @StringRes val action_cards_retry_button_text: Int = R.string.action_cards_retry_button_text
}
