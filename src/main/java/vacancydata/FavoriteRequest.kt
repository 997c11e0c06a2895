package vacancydata

import ru.hh.applicant.feature.vacancy_info.domain.info.VacancyActionSource
import ru.hh.shared.core.model.op.OperationType
import ru.hh.shared.core.model.request.RequestDataModel

/**
 * Add the vacancy [vacancyId] to the favorites or remove it, from the place [actionSource] of the vacancy screen.
 */
data class FavoriteRequest(
    val vacancyId: String,
    val operation: OperationType,
    val actionSource: VacancyActionSource,
    val trackingData: RequestDataModel,
)
