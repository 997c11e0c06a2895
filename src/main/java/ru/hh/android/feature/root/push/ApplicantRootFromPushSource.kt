package ru.hh.android.feature.root.push

import toothpick.InjectConstructor

/**
 * Whether the root screen was opened from a push notification, as its last intent said; one per
 * app, so the features opened from the root can read it.
 */
@InjectConstructor
class ApplicantRootFromPushSource {

    @Volatile
    var isRootFromPush: Boolean = false
        private set

    fun set(isRootFromPush: Boolean) {
        this.isRootFromPush = isRootFromPush
    }
}
