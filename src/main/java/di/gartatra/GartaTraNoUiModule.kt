/*
 * Bindings for the GartaTra flow that runs without a screen. The view model is a scope singleton
 * and the caller's params are bound as given. The repository and the provider-built remote API are
 * releasable singletons.
 */
package di.gartatra

import ru.hh.applicant.feature.job_search_status.GartaTraParams
import ru.hh.applicant.feature.job_search_status.data.GartaTraRepository
import ru.hh.applicant.feature.job_search_status.data.remote.api.GartaTraRemoteApi
import ru.hh.applicant.feature.job_search_status.data.remote.api.GartaTraRemoteApiProvider
import ru.hh.applicant.feature.job_search_status.presentation.choose_status.GartaTraNoUiViewModel
import toothpick.config.Module

class GartaTraNoUiModule(
    params: GartaTraParams
) : Module() {

    init {
        bind(GartaTraNoUiViewModel::class.java).singleton()
        bind(GartaTraRepository::class.java).singleton().releasable()
        // The view model and other classes in this scope receive exactly the params object passed
        // to the module.
        bind(GartaTraParams::class.java).toInstance(params)
        bind(GartaTraRemoteApi::class.java).toProvider(
            GartaTraRemoteApiProvider::class.java
        ).providesSingleton().providesReleasable()
    }
}
