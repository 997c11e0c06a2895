/*
 * Serves the last list fetched from the remote repository until a forced reload or clearCache.
 * refreshServices runs that same load and pushes its result into a subject that observeServices
 * exposes read-only. hasActiveServices reads just the cache, so it is false before any load
 * succeeds.
 */
package ru.hh.applicant.feature.elvivo.list.data.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import toothpick.InjectConstructor

/**
 * The applicant's services from the server, kept after the first load; each refresh is handed to
 * the observers.
 */
@InjectConstructor
internal class TordeZoRepositoryImpl(
    private val remoteRepository: TordeZoRemoteRepository,
) : TordeZoRepository {

    /**
     * Volatile so a list written by the thread that completes a load is seen by readers on other
     * threads.
     */
    @Volatile
    private var cache: List<ApplicantServiceItem>? = null

    private val updates = PublishSubject.create<List<ApplicantServiceItem>>()

    override fun clearCache() {
        cache = null
    }

    override fun loadServices(forceReload: Boolean): Single<List<ApplicantServiceItem>> {
        val cached = cache
        return if (cached != null && !forceReload) {
            Single.just(cached)
        } else {
            // The cache is written only on success, so a failed fetch leaves the previous list in
            // place.
            remoteRepository.getApplicantServiceList().doOnSuccess { cache = it }
        }
    }

    override fun refreshServices(forceReload: Boolean): Completable =
        loadServices(forceReload).doOnSuccess(updates::onNext).ignoreElement()

    override fun observeServices(): Observable<List<ApplicantServiceItem>> = updates.hide()

    override fun hasActiveServices(): Boolean = cache.orEmpty().any { it.active == true }
}
