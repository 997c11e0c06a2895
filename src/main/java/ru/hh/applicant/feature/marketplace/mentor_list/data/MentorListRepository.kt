/*
 * Fetches marketplace mentors and their filter options through an API built on first use, and
 * turns each page response into the shared `PageData`. The mentor count for a filter draft reuses
 * the page request with page 0, one item per page and no promo code, and keeps only `totalCount`.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.data

import io.reactivex.Single
import mentorfilters.FiltersDictionary
import mentorfilters.MentorFilterDraft
import mentormodel.MentorItem
import ru.hh.shared.core.mvi_pagination.PageData
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The marketplace's mentors from the server, a page at a time.
 */
@InjectConstructor
class MentorListRepository(
    private val apiBuilder: NetworkApiBuilder,
) {

    private val api: MentorListNetworkApi by lazy { apiBuilder.createApi(MentorListNetworkApi::class) }

    /**
     * Category ids are joined with commas, and an empty list sends null. For example, `["1","7"]`
     * gives `1,7`, while `[]` leaves the query parameter out.
     */
    fun getMentors(
        page: Int,
        perPage: Int,
        purposeId: String?,
        categoryIds: List<String>,
        promoCode: String?,
    ): Single<PageData<MentorItem, Unit>> =
        api.getMentors(page, perPage, purposeId, categoryIds.joinToString(",").ifEmpty { null }, promoCode).map { network ->
            PageData(network.items, page = network.page, pages = network.pages, found = network.found, perPage = network.perPage)
        }

    fun getFilters(): Single<FiltersDictionary> = api.getFilters()

    /** How many mentors the list filtered by [draft] holds. */
    fun getMentorCount(draft: MentorFilterDraft): Single<Int> =
        getMentors(0, 1, draft.selectedPurpose, draft.selectedProfCategoryIds, null).map { it.totalCount }
}
