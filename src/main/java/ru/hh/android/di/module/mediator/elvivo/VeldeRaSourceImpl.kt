/*
 * Exposes a reset and reload of the service list from TordeZoRepository as a Completable for
 * VeldeRaSource callers.
 */
package ru.hh.android.di.module.mediator.elvivo

import applicantdeps.VeldeRaSource
import io.reactivex.Completable
import javax.inject.Inject
import ru.hh.applicant.feature.elvivo.list.data.repository.TordeZoRepository
import ru.hh.shared.core.rx.SchedulersProvider

class VeldeRaSourceImpl @Inject constructor(
    private val tordeZoRepository: TordeZoRepository,
    private val schedulersProvider: SchedulersProvider
) : VeldeRaSource {

    // Сбрасывает закэшированные услуги и перезапрашивает их список
    override fun observeVeldeRa(): Completable {
        // Because of defer, clearCache runs only when the Completable is subscribed and again on
        // each resubscription. It runs on the subscribing thread, not the background scheduler.
        return Completable.defer {
            tordeZoRepository.clearCache()
            // ignoreElement discards the loaded services, so subscribers see only completion or
            // the load's error.
            tordeZoRepository.loadServices(forceReload = true).ignoreElement()
                .subscribeOn(schedulersProvider.backgroundScheduler())
        }
            .observeOn(schedulersProvider.mainThread())
    }
}
