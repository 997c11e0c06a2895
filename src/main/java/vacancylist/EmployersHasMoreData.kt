/*
 * Holds a found-employers list item's text and area names as a LegacyComponent.
 */
package vacancylist

import sollerio.LegacyComponent

data class EmployersHasMoreData(val text: String, val areas: List<String>) : LegacyComponent
