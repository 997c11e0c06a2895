package ru.hh.applicant.feature.elvivo.list.data.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem

/**
 * The applicant's services, cached after the first load.
 */
interface TordeZoRepository {

    fun clearCache()

    /**
     * The cached list, or the server's when [forceReload] is set or nothing is cached.
     */
    fun loadServices(forceReload: Boolean): Single<List<ApplicantServiceItem>>

    /**
     * Loads the list as [loadServices] does and hands it to the observers of [observeServices].
     */
    fun refreshServices(forceReload: Boolean): Completable

    /**
     * Each list that is loaded from now on.
     */
    fun observeServices(): Observable<List<ApplicantServiceItem>>

    /**
     * Whether a service of the cached list is active.
     */
    fun hasActiveServices(): Boolean
}
