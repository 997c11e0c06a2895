/*
 * Builds the industry list for a mix of top-level ids and dotted sub-industry ids. Parents and the
 * requested children come from two IndustryInteractor calls, which are zipped so each parent holds
 * the children that were asked for.
 */
package ru.hh.applicant.feature.negotiation.auto_response.domain

import io.reactivex.Single
import ru.hh.shared.core.dictionaries.domain.interactor.IndustryInteractor
import ru.hh.shared.core.dictionaries.domain.model.Industry
import toothpick.InjectConstructor

@InjectConstructor
class IndustryRepository(
    private val industryInteractor: IndustryInteractor
) {

    /**
     * Example: ids "12" and "12.3" fetch parent "12" once and child "12.3", giving parent 12 with
     * subIndustries [12.3].
     */
    fun getIndustriesByIds(initialIds: List<String>): Single<List<Industry>> {
        val topLevelIndustries = getParentIndustries(initialIds)
        val subIndustriesMap = getSubIndustriesMap(initialIds)
        return Single.zip(
            topLevelIndustries,
            subIndustriesMap
        ) { industries, subIndustriesMap ->
            industries.map { industry ->
                return@map if (subIndustriesMap.keys.contains(industry.id)) {
                    // Only parents with requested children are copied, and their subIndustries are
                    // replaced; the key is known to be present, so the default is never used.
                    industry.copy(
                        subIndustries = subIndustriesMap.getOrDefault(
                            key = industry.id,
                            defaultValue = emptyList()
                        )
                    )
                } else {
                    industry
                }
            }
        }
    }

    /**
     * distinct() keeps a parent shared by several ids from being requested twice.
     */
    private fun getParentIndustries(commonIds: List<String>): Single<List<Industry>> =
        industryInteractor.getIndustries(commonIds.map(::parentId).distinct())

    private fun getSubIndustriesMap(commonIds: List<String>): Single<Map<String, List<Industry>>> =
        industryInteractor.getSubIndustries(commonIds.filterNot(::isTopLevelId))
            .map { subIndustry ->
                subIndustry.groupBy { industry -> parentId(industry.id) }
            }

    private fun parentId(it: String): String = it.substringBefore(".")
    private fun isTopLevelId(it: String): Boolean = !it.contains(".")
}
