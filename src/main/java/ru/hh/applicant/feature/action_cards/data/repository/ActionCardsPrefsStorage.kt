package ru.hh.applicant.feature.action_cards.data.repository

import android.content.Context
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardId
import ru.hh.shared.core.utils.android.storage.PrefsStorage
import toothpick.InjectConstructor

/**
 * Keeps on the device which action cards the user has already seen, by card id.
 */
@InjectConstructor
class ActionCardsPrefsStorage(
    context: Context,
) : PrefsStorage(context, "ru.hh.applicant.feature.action_cards") {

    fun isCardShown(cardId: ActionCardId): Boolean = getPrefs().getBoolean(cardId.label, false)

    fun setCardShown(cardId: ActionCardId) {
        getPrefs().edit().putBoolean(cardId.label, true).apply()
    }
}
