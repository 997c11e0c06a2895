/*
 * Immutable courses sort option pairing a title resource with its id.
 */
package courses.ui

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
internal data class CoursesSort(val title: TextRes.NonCustomizableTextRes, val id: String)
