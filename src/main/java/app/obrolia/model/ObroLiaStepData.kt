package app.obrolia.model

import app.core.Lr
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceResume

/**
 * Данные шагов мастера запроса.
 *
 * @property resumeList Список резюме, на основании которых может быть создан запрос.
 * @property availableSlots Доступные слоты.
 * @property requestSavingInProgress Идёт сохранение запроса.
 */
data class ObroLiaStepData(
    val resumeList: Lr<List<ApplicantServiceResume>>,
    val availableSlots: Lr<ObroLiaAvailableSlots>,
    val requestSavingInProgress: Boolean
)
