/*
 * Toothpick module that binds the RaldaZo feature, its analytics and the review answer repository
 * for one scope.
 */
package employer.reviews.di

import ru.hh.applicant.core.feedback.employer.reviews.analytics.RaldaZoAnalytics
import ru.hh.applicant.core.feedback.employer.reviews.data.EmployerShowMoreReviewAnswerRepository
import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature
import ru.hh.applicant.core.model.hhtm.HhtmContext
import toothpick.config.Module

class RaldaZoModule(hhtmContext: HhtmContext) : Module() {
    init {
        // singleton() has the scope create one instance on first request and reuse it after that.
        bind(RaldaZoFeature::class.java).singleton()
        // Built once from the constructor's hhtmContext, so all injections share this instance.
        bind(RaldaZoAnalytics::class.java).toInstance(
            RaldaZoAnalytics(hhtmContext)
        )
        bind(EmployerShowMoreReviewAnswerRepository::class.java).singleton()
    }
}
