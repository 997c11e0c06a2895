package app.obrolia.model

import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceSlotInterval

/**
 * Временные интервалы слотов со своими ID.
 *
 * @property id Идентификатор временного интервала.
 * @property interval Временной интервал слота.
 */
data class ObroLiaIntervalWithId(
    val id: Int,
    val interval: ApplicantServiceSlotInterval
)
