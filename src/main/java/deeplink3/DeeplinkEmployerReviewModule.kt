/*
 * Toothpick module for the employer review deeplink flow. It binds the given params, a singleton
 * flow view model and a network api built through a provider class, so these can be injected in
 * the scope that installs it.
 */
package deeplink3

import ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.DeeplinkEmployerReviewParams
import ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.data.network.DeeplinkEmployerReviewNetworkApi
import ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.data.network.DeeplinkEmployerReviewNetworkApiProvider
import ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.presentation.DeeplinkEmployerReviewFlowViewModel
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class DeeplinkEmployerReviewModule(
    params: DeeplinkEmployerReviewParams
) : Module() {

    init {
        // Every injection of the params gets this exact constructor argument.
        bind<DeeplinkEmployerReviewParams>().toInstance(params)
        bind<DeeplinkEmployerReviewFlowViewModel>().singleton()
        // Toothpick asks the provider class for the api instance.
        bind<DeeplinkEmployerReviewNetworkApi>().toProvider(DeeplinkEmployerReviewNetworkApiProvider::class)
    }
}
