/*
 * Position entry with id and name, unchecked and removable by default.
 */
package app.position.search

data class PositionItem(
  val id: Int,
  val name: String,
  val checked: Boolean = false,
  val canRemove: Boolean = true,
)
