/*
 * Turns the server's review status for an employer into the `ReviewState` the dialog feature
 * holds. It makes one GET through the lazily built API and maps the result inside the `Single`, so
 * request errors reach the caller unchanged. Unknown status strings and empty interview lists get
 * fixed fallbacks instead of failing.
 */
package ru.hh.applicant.feature.feedback_complaint_dialog.domain.repository

import io.reactivex.Single
import reviewmodel.InterviewToRateItem
import reviewmodel.ReviewState
import ru.hh.applicant.core.model.feedback.employer.EvaluationItemModel
import ru.hh.applicant.feature.feedback_complaint_dialog.data.FeedbackComplaintApi
import ru.hh.applicant.feature.feedback_complaint_dialog.domain.model.EmployerReviewStatus
import ru.hh.applicant.feature.feedback_complaint_dialog.domain.model.InterviewReviewStatus
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * Loads what the applicant may still do about an employer: the employer to rate (while it may be
 * rated), the interviews to rate (none left counts as all reviewed) and whether a complaint may be
 * made.
 */
@InjectConstructor
class FeedbackComplaintRepository(
    private val apiBuilder: NetworkApiBuilder,
) {

    /**
     * Created on first use, so constructing the repository builds no API object.
     */
    private val api: FeedbackComplaintApi by lazy { apiBuilder.createApi(FeedbackComplaintApi::class) }

    /**
     * The status string matches an enum name case-insensitively, so "employer_can_be_reviewed"
     * maps to `EMPLOYER_CAN_BE_REVIEWED`. Any other value becomes `EMPLOYER_CANNOT_BE_REVIEWED`.
     */
    fun getReviewState(employerId: String, vacancyId: String?): Single<ReviewState> =
        api.getReviewStatus(employerId, vacancyId).map { network ->
            val employerStatus = EmployerReviewStatus.values().firstOrNull { it.name.equals(network.employerReviewStatus, ignoreCase = true) }
                ?: EmployerReviewStatus.EMPLOYER_CANNOT_BE_REVIEWED
            // `employerToRate` is null unless the employer can be reviewed. `interviewsToRate`
            // keeps the server's order and copies the employer id and name into each item.
            ReviewState(
                employerReviewStatus = employerStatus,
                employerToRate = EvaluationItemModel(employerId, network.employerName, network.hasDraftReview)
                    .takeIf { employerStatus == EmployerReviewStatus.EMPLOYER_CAN_BE_REVIEWED },
                interviewReviewStatus = if (network.interviewsToRate.isEmpty()) {
                    InterviewReviewStatus.ALL_INTERVIEWS_ALREADY_REVIEWED
                } else {
                    InterviewReviewStatus.INTERVIEWS_CAN_BE_REVIEWED
                },
                interviewsToRate = network.interviewsToRate.map { InterviewToRateItem(it.id, employerId, network.employerName, it.hasDraftReview) },
                isComplaintAvailable = network.isComplaintAvailable,
            )
        }
}
