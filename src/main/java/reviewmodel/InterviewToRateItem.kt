package reviewmodel

/**
 * An interview of the applicant's with an employer that can be rated, and whether a draft of its
 * review is kept.
 */
data class InterviewToRateItem(
    val interviewId: String,
    val employerId: String,
    val employerName: String,
    val hasDraftReview: Boolean,
)
