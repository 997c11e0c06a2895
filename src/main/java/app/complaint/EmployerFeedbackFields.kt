/*
 * Groups the option lists for each employer feedback field, every one held as FeedbackIdNameItems,
 * and implements the FeedbackFields marker so it can be passed wherever that type is expected.
 */
package app.complaint

import ru.hh.shared.core.dictionaries.domain.model.FeedbackIdNameItems

data class EmployerFeedbackFields(
    val advantages: FeedbackIdNameItems,
    val areaId: FeedbackIdNameItems,
    val cons: FeedbackIdNameItems,
    val department: FeedbackIdNameItems,
    val recommendationsPercent: FeedbackIdNameItems,
    val employmentDuration: FeedbackIdNameItems,
    val monthNetIncomeRub: FeedbackIdNameItems,
    val position: FeedbackIdNameItems,
    val pros: FeedbackIdNameItems,
    val ratings: FeedbackIdNameItems,
    val recommendToFriend: FeedbackIdNameItems,
    val target: FeedbackIdNameItems,
    val title: FeedbackIdNameItems
) : FeedbackFields
