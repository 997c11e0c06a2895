/*
 * Holds an id and a name; the empty companion object lets extension functions be declared on it.
 */
package app.working.conditions

data class WorkingConditionsItem(
  val id: String,
  val name: String,
) {
  companion object
}
