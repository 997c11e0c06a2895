package ru.hh.android.feature.root.storage

import database.AppDatabase
import ru.hh.android.feature.root.push.ApplicantRootFromPushSource
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * What the root keeps for the whole app: the local store and whether it was opened from a push.
 */
class RootStorageModule : Module() {
    init {
        bind<AppDatabase>().singleton()
        bind<ApplicantRootFromPushSource>().singleton()
    }
}
