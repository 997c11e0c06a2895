package ru.hh.applicant.feature.action_cards

import androidx.annotation.StringRes

/**
 * The action cards' texts, by name (the ids are StringRes2's).
 */
object ActionCardsStrings {
    @StringRes val action_cards_error_mess: Int = StringRes2.stringA
    @StringRes val action_cards_error_mess_all: Int = StringRes2.stringB
    @StringRes val action_cards_error_mess_extra: Int = StringRes2.stringC
    @StringRes val action_cards_retry_button_text: Int = StringRes2.stringD
}
