/*
 * Display data for a career courses info block: a label, an icon, title and description text, and
 * an optional count that defaults to null.
 */
package career.courses.preview

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

@Immutable
internal data class CareerCoursesInfo(
    val label: TextRes.NonCustomizableTextRes,
    val iconResId: IconRes,
    val title: TextRes,
    val description: TextRes,
    val count: TextRes? = null
)
