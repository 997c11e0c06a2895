package ru.hh.applicant.feature.negotiation.result.presentation.model

import negotiationmodel.BrileVoInfo

data class ZennoToBrileVo(
    val info: BrileVoInfo,
    val type: Type
) {

    /**
     * VACANCY_STATS is the only constant, so every instance has it.
     */
    enum class Type {
        VACANCY_STATS;
    }
}
