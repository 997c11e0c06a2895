/*
 * Builds the count-and-order header for the vacancy search list. localizeOrderTypes fetches the
 * order options for the current search state and replaces the labels of the two salary orders with
 * local strings. toCountAndOrder then picks the selected option and pairs its formatted name with
 * the visible vacancy count.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter

import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import strings.SearchStrings
import repository.SearchOrderSource
import formatting.AddressFormatter
import ru.hh.applicant.core.common.model.common.idname.IdName
import ru.hh.applicant.core.model.search.Search
import searchresult.ResultItem
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.CountAndOrderItem
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet.SortOrderType
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
class VacancySearchCountAndOrderConverter(
  private val orderRepository: SearchOrderSource,
  private val resourceSource: ResourceSource
) {
  /**
   * Keeps each option's id and position as the repository returns them and changes only the label,
   * so lookups by id still match.
   */
  private fun localizeOrderTypes(search: Search): List<IdName> {
    val rawOrderTypes = orderRepository.getSearchOrders(search.state)
    val orderTypes = rawOrderTypes.map {
      IdName(
        it.id,
        when (it.id) {
          // Both salary orders take their labels from string resources; any other id keeps the
          // name the repository gave.
          SortOrderType.SORT_ORDER_SALARY_ASC_ID.id -> resourceSource.getString(SearchStrings.salaryAscOrder)
          SortOrderType.SORT_ORDER_SALARY_DESC_ID.id -> resourceSource.getString(SearchStrings.salaryDescOrder)
          else -> it.name
        }
      )
    }
    return orderTypes
  }

  fun toCountAndOrder(search: Search, paginationData: PaginationState.LoadableValue<ResultItem, *, *>): CountAndOrderItem {
    val orderTypes = localizeOrderTypes(search)
    // Falls back to the first option when the state's orderTypeId matches none of them. An empty
    // option list makes first() throw NoSuchElementException.
    val orderType = orderTypes.find { it.id == search.state.orderTypeId } ?: orderTypes.first()
    val orderTypeName = AddressFormatter.format(orderType.name)
    val hiddenVacanciesCount: Int = paginationData.totalHiddenVacancies
    // The vacancies found less those the applicant has hidden: itemCount 120 with 20 hidden gives
    // 100.
    val newItemsCount: Int = search.info.itemCount - hiddenVacanciesCount
    return CountAndOrderItem(
      newItemsCount,
      orderTypeName,
    )
  }
}
