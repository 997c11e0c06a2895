package ru.hh.shared.core.startup_dialogs_manager

import io.reactivex.Maybe
import io.reactivex.Single
import logging.ErrorLogger
import toothpick.InjectConstructor

/**
 * Asks the dialogs one by one, in priority order, and opens the first that wants to show; the
 * ones after it are not asked. A dialog that fails to answer counts as one that doesn't want to
 * show, so that it can't hold up the start.
 */
@InjectConstructor
class StartupDialogsManagerImpl(
    private val provider: StartupDialogsProvider,
    private val router: StartupDialogsRouter,
) : StartupDialogsManager {

    override fun openPriorityDialog(isDefaultStartScreen: Boolean): Single<Boolean> =
        Maybe.defer {
            Maybe.concat(
                provider.getDialogs(isDefaultStartScreen).map { dialog ->
                    dialog.doOnError { ErrorLogger.logError(it, "openPriorityDialog", TAG) }.onErrorComplete()
                }
            ).firstElement()
        }
            .doOnSuccess(router::openDialog)
            .map { true }
            .toSingle(false)

    private companion object {
        const val TAG = "StartupDialogsManager"
    }
}
