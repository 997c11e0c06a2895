/*
 * Bindings for the GartaTra job-search-status API. The show logic, repository, interactor and the
 * provider-made remote API are scope singletons marked releasable, so releasing the scope lets
 * them be dropped and rebuilt on next use.
 */
package di.gartatra

import ru.hh.applicant.feature.job_search_status.GartaTraShowLogic
import ru.hh.applicant.feature.job_search_status.api.GartaTraApi
import ru.hh.applicant.feature.job_search_status.api.GartaTraApiImpl
import ru.hh.applicant.feature.job_search_status.data.GartaTraInteractor
import ru.hh.applicant.feature.job_search_status.data.GartaTraRepository
import ru.hh.applicant.feature.job_search_status.data.remote.api.GartaTraRemoteApi
import ru.hh.applicant.feature.job_search_status.data.remote.api.GartaTraRemoteApiProvider
import toothpick.config.Module

class GartaTraApiModule() : Module() {
    init {
        // There is no scope here, so each injection creates a new GartaTraApiImpl.
        bind(GartaTraApi::class.java).to(GartaTraApiImpl::class.java)
        bind(GartaTraShowLogic::class.java).singleton().releasable()
        bind(GartaTraRepository::class.java).singleton().releasable()

        bind(GartaTraInteractor::class.java).singleton().releasable()
        // providesSingleton caches the object the provider returns, and providesReleasable lets
        // that cached object be released along with the other singletons.
        bind(GartaTraRemoteApi::class.java).toProvider(GartaTraRemoteApiProvider::class.java).providesSingleton().providesReleasable()
    }
}
