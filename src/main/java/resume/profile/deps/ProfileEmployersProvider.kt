package resume.profile.deps

import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.delegate.EvaluationListDelegateImpl

/**
 * Where a resume screen gets the employers the applicant may rate.
 */
interface ProfileEmployersProvider {

    fun getEvaluationListDelegate(): EvaluationListDelegateImpl
}
