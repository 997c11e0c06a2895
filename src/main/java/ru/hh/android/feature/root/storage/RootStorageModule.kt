package ru.hh.android.feature.root.storage

import database.AppDatabase
import ru.hh.android.feature.root.push.ApplicantRootFromPushSource
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * What the root keeps for the whole app: the local store, whether it was opened from a push and what it shows.
 */
class RootStorageModule : Module() {
    init {
        bind<AppDatabase>().singleton()
        bind<ApplicantRootFromPushSource>().singleton()
        bind<RootUiStateStorage>().singleton()
    }
}
