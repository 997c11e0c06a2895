/*
 * Wires the left-reviews screen for a Toothpick scope. The caller's params and a delete-review
 * flow API are bound as fixed instances, and the view model and feature are scope singletons. The
 * remote API comes from its provider class, and the repository delegate resolves to
 * LeftReviewsRepositoryImpl.
 */
package left.reviews.di

import leftreviews.LeftReviewsRepositoryDelegate
import ru.hh.applicant.feature.employer_reviews.core.delete_review.facade.DeleteReviewFlowApi
import ru.hh.applicant.feature.employer_reviews.core.delete_review.facade.DeleteReviewFlowFacade
import ru.hh.applicant.feature.employer_reviews.my_reviews.left_reviews.data.LeftReviewsRepositoryImpl
import ru.hh.applicant.feature.employer_reviews.my_reviews.left_reviews.domain.LeftReviewsFeature
import ru.hh.applicant.feature.employer_reviews.my_reviews.left_reviews.network.LeftReviewsRemoteApi
import ru.hh.applicant.feature.employer_reviews.my_reviews.left_reviews.network.LeftReviewsRemoteApiProvider
import ru.hh.applicant.feature.employer_reviews.my_reviews.left_reviews.presentation.LeftReviewsParams
import ru.hh.applicant.feature.employer_reviews.my_reviews.left_reviews.presentation.LeftReviewsViewModel
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class LeftReviewsModule(params: LeftReviewsParams) : Module() {
  init {
    // A new DeleteReviewFlowFacade is built when the module is constructed, and its api() result
    // is shared by every injection in the scope.
    bind<DeleteReviewFlowApi>().toInstance(DeleteReviewFlowFacade().api())
    bind<LeftReviewsViewModel>().singleton()
    bind<LeftReviewsFeature>().singleton()
    bind<LeftReviewsRemoteApi>().toProvider(LeftReviewsRemoteApiProvider::class)
    bind<LeftReviewsRepositoryDelegate>().to<LeftReviewsRepositoryImpl>()
    bind<LeftReviewsParams>().toInstance(params)
  }
}
