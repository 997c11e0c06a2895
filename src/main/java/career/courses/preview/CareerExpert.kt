/*
 * Title and subtitle text for a career expert block, with Int icons.
 */
package career.courses.preview

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
internal data class CareerExpert(
    val title: TextRes,
    val subtitle: TextRes,
    val icons: List<Int>,
)
