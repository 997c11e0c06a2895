package ru.hh.shared.core.startup_dialogs_manager

import io.reactivex.Single

/**
 * The dialogs the app may show at start (update, rate the app, notifications...): at most one, the
 * one of the highest priority that wants to show.
 */
interface StartupDialogsManager {

    /**
     * Opens that dialog, if any; [isDefaultStartScreen] when the start screen is the usual one and
     * not the onboarding. Gives whether a dialog was opened.
     */
    fun openPriorityDialog(isDefaultStartScreen: Boolean): Single<Boolean>
}
