package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet

import io.reactivex.Single
import ru.hh.applicant.core.common.model.common.idname.IdName
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.feature.search_vacancy.full.data.search.VacancySearchOrderDataRepository

/**
 * The sort orders offered for [search]'s results (the server's orders; by distance only for a search
 * from a point); the order picked, when it is not the search's own, goes to the result list through
 * [sortOrderTypeIdPublisher], which runs the search again in that order.
 */
internal class VacancySortOrderViewModel(
    private val orderRepository: VacancySearchOrderDataRepository,
    private val sortOrderTypeIdPublisher: SortOrderTypeIdPublisher,
    private val search: Search,
) {

    val currentOrderId: String get() = search.state.orderTypeId

    /** The orders, read on the caller's scheduler (the dictionary may have to be loaded). */
    fun loadOrders(): Single<List<IdName>> = Single.fromCallable { orderRepository.getSearchOrders(search.state) }

    fun onOrderClick(orderId: String) {
        if (orderId != currentOrderId) sortOrderTypeIdPublisher.publish(orderId)
    }
}
