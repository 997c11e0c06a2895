package resumedeps

/**
 * The employer reviews as this app package offers them: whether they are shown on the resume
 * screens, whether the user's own reviews (the employers to rate) are available, and whether
 * rating employers is turned on.
 */
interface CompanyReviewsSource {

    fun isEnabled(): Boolean

    fun hasReviews(): Boolean

    fun isEvaluationEnabled(): Boolean
}
