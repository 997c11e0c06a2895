/*
 * Career goal text: a title and an optional subtitle, null by default.
 */
package career.courses.preview

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
internal data class CareerGoalInfo(
    val title: TextRes,
    val subtitle: TextRes? = null,
)
