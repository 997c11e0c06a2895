package ru.hh.applicant.feature.elvivo.list.data.repository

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
}
