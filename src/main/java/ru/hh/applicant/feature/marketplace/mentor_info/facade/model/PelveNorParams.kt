package ru.hh.applicant.feature.marketplace.mentor_info.facade.model

import java.io.Serializable

/**
 * What the mentor's page opens with: the mentor, the profession and properties searched for in the
 * mentor list, a promo code and the utm marks of the link that opened it.
 */
data class PelveNorParams(
    val mentorId: String,
    val profText: String?,
    val properties: List<String>,
    val promoCode: String?,
    val utm: Map<String, String>,
) : Serializable
