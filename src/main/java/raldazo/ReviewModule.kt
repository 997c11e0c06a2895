/*
 * Toothpick module for the review screen that binds the given params as an instance and the view
 * model as a singleton. It also binds a delete-review API, which is created once when the module
 * is built.
 */
package raldazo

import ru.hh.applicant.feature.employer_reviews.core.delete_review.facade.DeleteReviewFlowApi
import ru.hh.applicant.feature.employer_reviews.core.delete_review.facade.DeleteReviewFlowFacade
import ru.hh.applicant.feature.employer_reviews.review.presentation.ReviewViewModel
import ru.hh.applicant.feature.employer_reviews.review.presentation.model.ReviewParams
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class ReviewModule(params: ReviewParams) : Module() {
  init {
    bind<ReviewParams>().toInstance(params)
    bind<ReviewViewModel>().singleton()
    bind<DeleteReviewFlowApi>().toInstance(DeleteReviewFlowFacade().createApi())
  }
}
