package ru.hh.applicant.feature.negotiation.call.data.prefs

import android.content.Context
import ru.hh.shared.core.utils.android.storage.PrefsStorage
import toothpick.InjectConstructor

/**
 * When the negotiation call was last made and may be made next, and the call's id, kept on the device.
 * Times are 0 and the id null until they are set.
 */
@InjectConstructor
class NegotiationCallPrefsStorage(context: Context) : PrefsStorage(context, "negotiation_call_prefs") {

    private companion object {
        private const val LAST_CALL_TIME_KEY = "last_call_time"
        private const val NEXT_CALL_TIME_KEY = "next_call_time"
        private const val CALL_ID_KEY = "call_id"
    }

    fun getLastCallTime(): Long = getPrefs().getLong(LAST_CALL_TIME_KEY, 0L)

    fun setLastCallTime(value: Long) {
        getPrefs().edit().putLong(LAST_CALL_TIME_KEY, value).apply()
    }

    fun getNextCallTime(): Long = getPrefs().getLong(NEXT_CALL_TIME_KEY, 0L)

    fun setNextCallTime(value: Long) {
        getPrefs().edit().putLong(NEXT_CALL_TIME_KEY, value).apply()
    }

    fun getCallId(): String? = getPrefs().getString(CALL_ID_KEY, null)

    fun setCallId(value: String?) {
        getPrefs().edit().putString(CALL_ID_KEY, value).apply()
    }
}
