/*
 * Immutable Compose position row: id, name, and checked flag defaulting false.
 */
package app.position.search

import androidx.compose.runtime.Immutable

@Immutable
data class PositionItemUiField(
  val id: Int,
  val positionName: String,
  val checked: Boolean = false
)
