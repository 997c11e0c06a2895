package ru.hh.android.feature.init

import experiments.facade.ExperimentsInteractor
import io.reactivex.Completable
import logging.Logger
import ru.hh.shared.core.push.token.PushTokenManager
import ru.hh.shared.core.remote_config.AppSettingsSource
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * What the app starts at its launch, before and beside its first screen.
 */
@InjectConstructor
class ApplicantInitializer(
    private val experimentsInteractor: ExperimentsInteractor,
    private val pushTokenManager: PushTokenManager,
    private val schedulersProvider: SchedulersProvider,
    private val appSettingsSource: AppSettingsSource,
) {

    /**
     * What the first screen waits for: the experiments it reads, from the cache while it is fresh,
     * and the remote settings (what the start's dialogs read); a failed settings load keeps the
     * stored ones.
     */
    fun initialize(): Completable = experimentsInteractor.refreshExperiments(false)
        .mergeWith(appSettingsSource.updateNow().onErrorComplete())

    /**
     * Starts what works without a signed-in user: the push tokens.
     */
    fun initComponentsNotAuthorized() {
        pushTokenManager.subscribe()
    }

    /**
     * Loads the experiments anew from the server in the background; a failure keeps the cached ones.
     */
    fun initExpRemoteConfig() {
        experimentsInteractor.refreshExperiments(true)
            .subscribeOn(schedulersProvider.io())
            .subscribe({}, { error -> Logger.tag(TAG).error(error, "Experiments refresh failed") })
    }

    private companion object {
        const val TAG = "ApplicantInitializer"
    }
}
