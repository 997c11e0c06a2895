/*
 * Keeps two Long values in the job_search_status preferences through PrefsStorage. Each value has
 * a getter and a saver, and reset calls PrefsStorage's clearAll.
 */
package ru.hh.applicant.feature.job_search_status.data.prefs

import android.content.Context
import ru.hh.shared.core.utils.android.storage.PrefsStorage
import toothpick.InjectConstructor

/**
 * When the status tip was last shown and when a status question was last marked read.
 */
@InjectConstructor
class GartaTraPrefsStorage(context: Context) : PrefsStorage(context, PREFS_NAME) {

    /**
     * Returns 0 when nothing has been saved yet, as getLastMarkReadTime does.
     */
    fun getTipShownDate(): Long = getPrefs().getLong(KEY_TIP_SHOWN_DATE, 0L)

    fun saveTipShownDate(date: Long) {
        // apply writes to disk in the background, but later reads already see the new value.
        getPrefs().edit().putLong(KEY_TIP_SHOWN_DATE, date).apply()
    }

    fun getLastMarkReadTime(): Long = getPrefs().getLong(KEY_LAST_MARK_READ_TIME, 0L)

    fun saveLastMarkReadTime(time: Long) {
        getPrefs().edit().putLong(KEY_LAST_MARK_READ_TIME, time).apply()
    }

    fun reset() = clearAll()

    private companion object {
        const val PREFS_NAME = "job_search_status"
        const val KEY_TIP_SHOWN_DATE = "tip_shown_date"
        const val KEY_LAST_MARK_READ_TIME = "last_mark_read_time"
    }
}
