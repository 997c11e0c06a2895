package ru.hh.applicant.feature.vacancy_info.domain.views

import android.content.Context
import ru.hh.shared.core.utils.android.storage.PrefsStorage
import toothpick.InjectConstructor

/**
 * How many times each vacancy was opened on this device.
 */
@InjectConstructor
class VacancyViewsPrefStorage(context: Context) : PrefsStorage(context, "vacancy_views_prefs") {

    fun getViewsCountState(vacancyId: String): Int = getPrefs().getInt(vacancyId, 0)

    /** Counts one more opening of the vacancy. */
    fun addView(vacancyId: String) {
        getPrefs().edit().putInt(vacancyId, getViewsCountState(vacancyId) + 1).apply()
    }
}
