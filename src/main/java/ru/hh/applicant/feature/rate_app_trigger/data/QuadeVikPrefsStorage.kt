package ru.hh.applicant.feature.rate_app_trigger.data

import android.content.Context
import ru.hh.shared.core.utils.android.storage.PrefsStorage
import toothpick.InjectConstructor

/**
 * The rate-app prompt's state: whether the user put it off, the chats the user was invited to
 * since it was last shown, and when that was.
 */
@InjectConstructor
internal class QuadeVikPrefsStorage(context: Context) : PrefsStorage(context, PREFS_NAME) {

    fun isRateAppPostponed(): Boolean = getPrefs().getBoolean(KEY_POSTPONED, false)

    fun setRateAppPostponed(postponed: Boolean) {
        getPrefs().edit().putBoolean(KEY_POSTPONED, postponed).apply()
    }

    fun getInvitedChatIds(): Set<String> = getPrefs().getStringSet(KEY_INVITED_CHAT_IDS, null).orEmpty()

    fun setInvitedChatIds(chatIds: Set<String>) {
        getPrefs().edit().putStringSet(KEY_INVITED_CHAT_IDS, chatIds.toSet()).apply()
    }

    fun getLastInvitationTimestamp(): Long = getPrefs().getLong(KEY_LAST_INVITATION_TIMESTAMP, 0L)

    fun setLastInvitationTimestamp(timestamp: Long) {
        getPrefs().edit().putLong(KEY_LAST_INVITATION_TIMESTAMP, timestamp).apply()
    }

    private companion object {
        const val PREFS_NAME = "rate_app_triggers"
        const val KEY_POSTPONED = "rate_app_postponed"
        const val KEY_INVITED_CHAT_IDS = "invited_chat_ids"
        const val KEY_LAST_INVITATION_TIMESTAMP = "last_invitation_timestamp"
    }
}
