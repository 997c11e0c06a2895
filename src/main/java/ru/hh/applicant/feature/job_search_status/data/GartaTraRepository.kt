/*
 * Wraps GartaTraRemoteApi calls for the job-search status feature and sends each trigger by its
 * triggerName. getNeedUpdateGartaTra and getPossibleJobOffers subscribe on the io scheduler and
 * convert each response with the injected converters. updateGartaTra also subscribes on io, while
 * markReadGartaTraByTrigger returns the remote Completable untouched.
 */
package ru.hh.applicant.feature.job_search_status.data

import io.reactivex.Completable
import io.reactivex.Single
import gartatra.JobSearchNeedUpdateStatus
import gartatra.SortedEmployer
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.feature.job_search_status.data.converter.JobSearchNeedUpdateStatusConverter
import ru.hh.applicant.feature.job_search_status.data.converter.SortedEmployerConverter
import ru.hh.applicant.feature.job_search_status.data.remote.api.GartaTraRemoteApi
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

@InjectConstructor
class GartaTraRepository(
    private val gartaTraRemoteApi: GartaTraRemoteApi,
    private val jobSearchNeedUpdateStatusConverter: JobSearchNeedUpdateStatusConverter,
    private val sortedEmployerConverter: SortedEmployerConverter,
    private val schedulersProvider: SchedulersProvider,
) {

    fun getNeedUpdateGartaTra(
        trigger: GartaTraTrigger,
    ): Single<JobSearchNeedUpdateStatus> {
        return gartaTraRemoteApi.getNeedUpdateGartaTra(trigger.triggerName)
            .subscribeOn(schedulersProvider.io())
            .map(jobSearchNeedUpdateStatusConverter::convert)
    }

    fun getPossibleJobOffers(): Single<List<SortedEmployer>> =
        gartaTraRemoteApi.getPossibleJobOffers()
            .subscribeOn(schedulersProvider.io())
            .map {
                // Each employer is converted in turn, which keeps the response order. An empty
                // sortedEmployers list yields an empty result.
                it.sortedEmployers.map(sortedEmployerConverter::convert)
            }

    /**
     * There is no subscribeOn here, so the request runs on the subscriber's thread unless the
     * remote API applies a scheduler of its own.
     */
    fun markReadGartaTraByTrigger(trigger: GartaTraTrigger): Completable =
        gartaTraRemoteApi.markReadGartaTraByTrigger(trigger.triggerName)

    fun updateGartaTra(gartaTraId: String): Completable =
        gartaTraRemoteApi.updateGartaTra(gartaTraId).subscribeOn(schedulersProvider.io())
}
