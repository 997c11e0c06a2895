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
}
