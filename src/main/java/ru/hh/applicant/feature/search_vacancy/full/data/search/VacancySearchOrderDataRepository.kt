/*
 * Supplies the sort orders offered for a search; they are read from a dictionary that is fetched
 * once at construction and then converted to IdName.
 */
package ru.hh.applicant.feature.search_vacancy.full.data.search

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import repository.SearchOrderSource
import ru.hh.applicant.core.common.db.DictionaryStorage
import ru.hh.applicant.core.common.model.common.idname.IdName
import ru.hh.applicant.core.common.model.dictionaries.convertToIdName
import ru.hh.applicant.core.model.search.SearchOrderType
import ru.hh.applicant.core.model.search.SearchState

@StabilityInferred(parameters = 0)
internal class VacancySearchOrderDataRepository @Inject constructor(
  dictionaryStorage: DictionaryStorage
) : SearchOrderSource {
  private val dictionary = dictionaryStorage.getDictionary()

  override fun getSearchOrders(searchState: SearchState): List<IdName> {
    // Distance ordering is offered only when sortPoint is set. Otherwise the item whose id equals
    // DISTANCE's order name is dropped, and the other items keep their order.
    val list = if (searchState.sortPoint != null) {
      dictionary.getItems()
    } else {
      dictionary.getItems().filterNot { it.id == SearchOrderType.DISTANCE.orderName }
    }

    return list.map { it.convertToIdName() }
  }
}
