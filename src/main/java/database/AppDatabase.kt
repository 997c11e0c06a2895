package database

import android.content.Context
import ru.hh.shared.core.utils.android.storage.PrefsStorage
import toothpick.InjectConstructor

/**
 * The app's local store of what the user has kept on this device. Empty on a fresh install,
 * until something is stored in it; the start reads that to choose the onboarding.
 */
@InjectConstructor
class AppDatabase(context: Context) : PrefsStorage(context, "app_database") {

    fun isEmpty(): Boolean = getPrefs().all.isEmpty()

    /**
     * Keeps that the app has started once on this device, so that the next starts skip the onboarding.
     */
    fun setLaunchedBefore() {
        getPrefs().edit().putBoolean(KEY_LAUNCHED_BEFORE, true).apply()
    }

    /**
     * Whether the main screen skips its start-up loading; leaving it off keeps nothing stored.
     */
    fun setIgnoreMainScreenInit(ignore: Boolean) {
        getPrefs().edit().apply { if (ignore) putBoolean(KEY_IGNORE_MAIN_SCREEN_INIT, true) else remove(KEY_IGNORE_MAIN_SCREEN_INIT) }.apply()
    }

    private companion object {
        const val KEY_IGNORE_MAIN_SCREEN_INIT = "ignore_main_screen_init"
        const val KEY_LAUNCHED_BEFORE = "launched_before"
    }
}
