package ru.hh.shared.feature.antibot.domain

import app.chat.data.Availability
import app.chat.data.UserDataProvider
import io.reactivex.disposables.Disposable
import logging.ErrorLogger
import toothpick.InjectConstructor

/**
 * Keeps the protection's user the app's current one, from the first call of [initialize] on, when
 * the protection is available.
 */
@InjectConstructor
class AntibotInteractor(
    private val repository: AntibotRepository,
    private val userDataProvider: UserDataProvider,
    private val availability: Availability,
) {

    private var userDataDisposable: Disposable? = null

    @Synchronized
    fun initialize() {
        if (!availability.isAvailable() || userDataDisposable != null) return
        userDataDisposable = userDataProvider.observeUserData()
            .startWith(userDataProvider.getUserData())
            .distinctUntilChanged()
            .subscribe(repository::updateUserData) { ErrorLogger.logError(it, "initialize", TAG) }
    }

    private companion object {
        const val TAG = "AntibotInteractor"
    }
}
