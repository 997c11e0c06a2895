/*
 * Pairs an info payload with a type tag, whose only value is VACANCY_STATS.
 */
package ru.hh.applicant.feature.negotiation.result.presentation.model

import zennoto.model.ZennoToBrileVoInfo

data class ZennoToBrileVo(
    val info: ZennoToBrileVoInfo,
    val type: Type
) {

    enum class Type {
        VACANCY_STATS;
    }
}
