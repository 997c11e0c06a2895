package ru.hh.shared.feature.language_switch.data

import analytics.AnalyticsContext
import analytics.AnalyticsEvent
import analytics.sendEventWithoutExtra
import android.content.Context
import io.reactivex.Completable
import org.json.JSONObject
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * Sends the language change events. A change restarts the app at once, so each event is first
 * kept in the app's preferences and only dropped from there once sent: what a restart cut off goes
 * out with the next event.
 */
@InjectConstructor
class LanguageChangeAnalyticsRepository(
    context: Context,
    private val schedulers: SchedulersProvider,
) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun sendEvent(event: AnalyticsEvent) {
        val json = JSONObject(event.params + (HHTM_SOURCE to event.hhtmSource) + (EVENT_NAME to event.eventName.orEmpty())).toString()
        preferences.edit().putString(System.nanoTime().toString(), json).commit()
        Completable.fromAction { sendPending() }
            .subscribeOn(schedulers.backgroundScheduler())
            .subscribe()
    }

    @Synchronized
    private fun sendPending() {
        preferences.all.toSortedMap().forEach { (key, value) ->
            val json = JSONObject(value as String)
            val params = json.keys().asSequence().filter { it != EVENT_NAME }.associateWith { json.getString(it) }
            AnalyticsContext.sendEventWithoutExtra(json.getString(EVENT_NAME), params[HHTM_SOURCE].orEmpty(), params - HHTM_SOURCE)
            preferences.edit().remove(key).commit()
        }
    }

    private companion object {
        const val PREFERENCES_NAME = "language_change_analytics"
        const val EVENT_NAME = "event_name"
        const val HHTM_SOURCE = "hhtmSource"
    }
}
