package app.obrolia.model

import resource.Resource
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceResume

/**
 * Данные шагов мастера запроса.
 *
 * @property resumeList Список резюме, на основании которых может быть создан запрос.
 * @property availableSlots Доступные слоты.
 * @property requestSavingInProgress Идёт сохранение запроса.
 */
data class ObroLiaStepData(
    val resumeList: Resource<List<ApplicantServiceResume>>,
    val availableSlots: Resource<ObroLiaAvailableSlots>,
    val requestSavingInProgress: Boolean
)
