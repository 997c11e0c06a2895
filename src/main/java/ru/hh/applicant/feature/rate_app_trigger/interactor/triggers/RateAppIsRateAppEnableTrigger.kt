package ru.hh.applicant.feature.rate_app_trigger.interactor.triggers

import io.reactivex.Completable
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.rate_app_trigger.interactor.exception.QuadeVikException
import toothpick.InjectConstructor

@InjectConstructor
internal class RateAppIsRateAppEnableTrigger(private val applicantRemoteConfig: ApplicantRemoteConfig) {

    /**
     * Completes when remote config enables rate app and errors with QuadeVikException
     * otherwise. The config is read again on each subscription.
     */
    fun checkRateAppEnabled(): Completable =
        Completable.fromCallable {
            if (!applicantRemoteConfig.isAppRateAppEnabled) {
                throw QuadeVikException()
            }
        }
}
