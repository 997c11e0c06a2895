/*
 * Reads the main screen's private preferences and turns the promo-clicked flag into an Rx stream,
 * opening the preferences file lazily on first use.
 */
package ru.hh.applicant.feature.main_screen.data

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Observable
import toothpick.InjectConstructor

@InjectConstructor
internal class MainScreenPrefsStorage(private val applicationContext: Context) {

    private val preferences: SharedPreferences by lazy {
        applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The stored flag first, then each change of it.
     */
    fun observeSetkaPromoClicked(): Observable<Boolean> = Observable.create { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            if (key == SETKA_PROMO_CLICKED_KEY) emitter.onNext(prefs.getBoolean(key, false))
        }
        // The stored value goes out before the listener is registered, so every subscriber starts
        // with a value, which is false while none is stored.
        emitter.onNext(preferences.getBoolean(SETKA_PROMO_CLICKED_KEY, false))
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Disposing the subscription unregisters the listener.
        emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    private companion object {
        const val PREFS_NAME = "main_screen_prefs"
        const val SETKA_PROMO_CLICKED_KEY = "setka_promo_clicked"
    }
}
