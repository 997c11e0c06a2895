/*
 * Pairs the chosen region items with the request code they answer.
 */
package region.select

import ru.hh.shared.feature.suggestions.alrorix_region.model.RegionItem

data class RegionSelectResult(
  val requestCode: Int,
  val items: List<RegionItem>
)
