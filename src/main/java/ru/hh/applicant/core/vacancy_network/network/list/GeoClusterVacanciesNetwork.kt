/*
 * Decodes the geo-cluster response: small vacancies, clusters, found count and alternate URL. The
 * generated serializer fills the fields, and private setters leave them read-only elsewhere.
 */
package ru.hh.applicant.core.vacancy_network.network.list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.applicant.core.vacancy_network.network.small_vacancy.SmallVacancyNetwork

@Serializable
class GeoClusterVacanciesNetwork {

    var vacancies: List<SmallVacancyNetwork>? = null
        private set

    @SerialName("geo_clusters")
    var geoClusters: List<GeoClusterNetwork>? = null
        private set

    var found: Int? = null
        private set

    /**
     * The JSON key "alternate_url" fills alternativeUrl.
     */
    @SerialName("alternate_url")
    var alternativeUrl: String? = null
        private set
}
