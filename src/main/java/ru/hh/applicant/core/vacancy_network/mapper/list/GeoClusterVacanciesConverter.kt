/*
 * Maps a geo-cluster search response into GeoClusterVacancies, sending each vacancy through
 * SmallVacancyConverter and each cluster through GeoClustersConverter with the same salary flag.
 */
package ru.hh.applicant.core.vacancy_network.mapper.list

import javax.inject.Inject
import ru.hh.applicant.core.model.vacancy.list.GeoClusterVacancies
import ru.hh.applicant.core.vacancy_network.mapper.small_vacancy.SmallVacancyConverter
import ru.hh.applicant.core.vacancy_network.network.list.GeoClusterVacanciesNetwork
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.utils.kotlin.converter.convertString

internal class GeoClusterVacanciesConverter @Inject constructor(
    private val smallVacancyConverter: SmallVacancyConverter,
    private val geoClustersConverter: GeoClustersConverter
) {

    fun convertGeoClusterVacancies(
        item: GeoClusterVacanciesNetwork,
        requestDataModel: RequestDataModel,
        isNewSalaryEnabled: Boolean
    ): GeoClusterVacancies {
        // A missing vacancy list becomes empty, but a missing cluster list stays null. A
        // ConvertException from any single cluster is not caught, so it fails the whole
        // conversion. found defaults to 0.
        with(item) {
            return GeoClusterVacancies(
                vacancies = vacancies?.map { smallVacancyConverter.toSmallVacancy(it, requestDataModel, isNewSalaryEnabled) }
                    .orEmpty(),
                geoClusters = geoClusters?.map { geoClustersConverter.convertGeoCluster(it, isNewSalaryEnabled) },
                found = found ?: 0,
                alternativeUrl = alternativeUrl.convertString()
            )
        }
    }
}
