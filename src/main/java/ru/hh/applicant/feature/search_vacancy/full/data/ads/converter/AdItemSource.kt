/*
 * Builds one ad item per fixed list position, each carrying the current search text, or a fixed ad
 * identifier when search is disabled.
 */
package ru.hh.applicant.feature.search_vacancy.full.data.ads.converter

import androidx.compose.runtime.internal.StabilityInferred
import searchresult.AdItem
import ru.hh.applicant.feature.search_vacancy.full.facade.SearchVacancyDependencies
import toothpick.InjectConstructor

@StabilityInferred(parameters = 0)
@InjectConstructor
class AdItemSource(private val deps: SearchVacancyDependencies) {

  fun adItems(): List<AdItem> {
    // With no search text, no ad items are produced at all.
    val searchText = deps.getSearchText() ?: return emptyList()
    val adItems = POSITIONS.map { AdItem(it, searchText) }
    return if ((deps.isSearchEnabled())) {
      adItems
    } else {
      // Texts cycle by one-based index, so positions 5 and 49 get the content id, 12 and 35 get
      // the app id, and 19 gets the third.
      adItems.mapIndexed { index, adItem ->
        adItem.copy(text = when {
            (index + 1) % 3 == 0 -> "YOUR_AD_UNIT_ID"
            (index + 1) % 2 == 0 -> "demo-native-app-yandex"
            else -> "demo-native-content-yandex"
          }
        )
      }
    }
  }

  private companion object {
    // Positions in the list at which ad items are placed
    private val POSITIONS = listOf(5, 12, 19, 35, 49)
  }
}
