/*
 * Loads career profession links from CareerNetworkApi and turns the network model into the app
 * model CareerProfessionLinks through CareerProfessionLinksMapper. It also reshapes the query
 * arguments before sending them.
 */
package ru.hh.applicant.feature.career.data

import app.career.CareerProfessionLinks
import io.reactivex.Single
import ru.hh.applicant.feature.career.data.mapper.CareerProfessionLinksMapper
import ru.hh.applicant.feature.career.data.network.CareerNetworkApi
import toothpick.InjectConstructor

@InjectConstructor
class CareerRepository(
    private val networkApi: CareerNetworkApi,
    private val professionLinksMapper: CareerProfessionLinksMapper
) {
    fun fetchProfessionLinks(
        position: String? = null,
        resumeId: String? = null,
        skillIds: List<String>? = null
    ): Single<CareerProfessionLinks> {
        // The position is lowercased and the skill IDs are joined with commas, so "Android Dev"
        // with ["1","2"] is sent as "android dev" and "1,2". Null arguments stay null. The
        // toSingle default turns an empty result into CareerProfessionLinks().
        return networkApi.getProfessionLinks(
            professionName = position?.lowercase(),
            resumeId = resumeId,
            skillIds = skillIds?.joinToString(separator = ",")
        ).map { professionLinksMapper.map(it) }
            .toSingle(CareerProfessionLinks())
    }
}
