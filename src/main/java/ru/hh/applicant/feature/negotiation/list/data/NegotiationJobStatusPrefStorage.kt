/*
 * Persists the time when the job search status banner should next be shown, as a single long in
 * the "change_job_search_prefs" file.
 */
package ru.hh.applicant.feature.negotiation.list.data

import android.content.Context
import ru.hh.shared.core.utils.android.storage.PrefsStorage
import toothpick.InjectConstructor

@InjectConstructor
class NegotiationJobStatusPrefStorage(context: Context) : PrefsStorage(context, "change_job_search_prefs") {

    private companion object {
        private const val NEXT_JOB_SEARCH_STATUS_BANNER_SHOW_TIMESTAMP_KEY = "next_job_search_status_banner_show_timestamp"
    }

    fun getNextShowTimestamp(): Long {
        // Returns -1 when no timestamp has been saved yet.
        return getPrefs().getLong(NEXT_JOB_SEARCH_STATUS_BANNER_SHOW_TIMESTAMP_KEY, -1)
    }

    fun setNextShowTimestamp(value: Long) {
        getPrefs().edit().putLong(NEXT_JOB_SEARCH_STATUS_BANNER_SHOW_TIMESTAMP_KEY, value).apply()
    }

    /**
     * Clears every entry in this preferences file, not only the timestamp key.
     */
    fun clear() {
        getPrefs().edit().clear().apply()
    }
}
