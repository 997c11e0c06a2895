package ru.hh.applicant.feature.marketplace.mentor_list.facade.model

import java.io.Serializable

/**
 * What the mentor list opens with: the purpose and professional categories to filter by, a promo
 * code and the utm marks of the link that opened it.
 */
data class MentorListParams(
    val purposeId: String? = null,
    val categoryIds: List<String> = emptyList(),
    val promoCode: String? = null,
    val utm: Map<String, String> = emptyMap(),
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1
    }
}
