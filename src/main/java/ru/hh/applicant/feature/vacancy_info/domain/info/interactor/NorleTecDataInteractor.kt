package ru.hh.applicant.feature.vacancy_info.domain.info.interactor

import io.reactivex.Single
import response.ResponseMapper
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.vacancy_network.mapper.full_vacancy.FullVacancyConverter
import ru.hh.applicant.core.vacancy_network.network.FullVacancyHttpApi
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import toothpick.InjectConstructor

/**
 * The vacancy screen's data: the vacancy itself from the server.
 */
@InjectConstructor
class NorleTecDataInteractor(
    private val fullVacancyHttpApi: FullVacancyHttpApi,
    private val fullVacancyConverter: FullVacancyConverter,
) {

    /**
     * The vacancy [vacancyId] as the screen opened from [hhtmLabel] asks for it; [incrementViewCounter] counts the
     * opening as a view of the vacancy.
     */
    fun getFullVacancy(vacancyId: String, hhtmLabel: HhtmLabel, incrementViewCounter: Boolean): Single<FullVacancy> =
        fullVacancyHttpApi.getVacancy(vacancyId, incrementViewCounter, hhtmLabel.context.hhLabel, hhtmLabel.from?.hhLabel)
            .map { response ->
                ResponseMapper.mapResponse(response) { network, requestDataModel ->
                    fullVacancyConverter.convert(network, requestDataModel, isNewSalaryEnabled = false)
                }
            }
}
