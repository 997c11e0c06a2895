package ru.hh.applicant.feature.rate_app_trigger.interactor.triggers

import io.reactivex.Completable
import ru.hh.applicant.feature.rate_app_trigger.interactor.exception.QuadeVikException
import ru.hh.shared.core.platform_services.gms.GooglePlatformServicesDetector
import toothpick.InjectConstructor

/**
 * The rating goes to the Google store, so the device must have Google services.
 */
@InjectConstructor
internal class RateAppGoogleServicesPreferredTrigger(
    private val googleServicesDetector: GooglePlatformServicesDetector,
) {

    fun checkGoogleServicesPreferred(): Completable =
        Completable.fromCallable {
            if (!googleServicesDetector.isAvailable()) {
                throw QuadeVikException()
            }
        }
}
