/*
 * Immutable Compose state pairing one search field with position items.
 */
package app.position.search

import androidx.compose.runtime.Immutable

@Immutable
data class BraleNixBeginnerDraviBexState(
  val search: PositionSearchUiField,
  val positionItems: List<PositionItemUiField>,
)
