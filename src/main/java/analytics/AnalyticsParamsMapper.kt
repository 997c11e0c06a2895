package analytics

import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams

/**
 * The analytics params of the mentor list as it was opened: the link's utm marks, then the purpose, the categories
 * (comma-joined) and the promo code, each left out when not set.
 */
object AnalyticsParamsMapper {

    fun toParams(params: MentorListParams): Map<String, String> =
        params.utm + analyticsParamsOf(
            "purposeId" to params.purposeId,
            "specializationId" to params.categoryIds.joinToString(",").ifEmpty { null },
            "promoCode" to params.promoCode,
        )
}
