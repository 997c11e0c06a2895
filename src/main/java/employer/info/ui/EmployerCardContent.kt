/*
 * Holds what one employer badge card displays: its badge type, non-customizable title and
 * description texts, and an icon; it is visible only inside this module.
 */
package employer.info.ui

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.employers_badges.EmployerBadgeCardType
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
internal data class EmployerCardContent(
    val type: EmployerBadgeCardType,
    val titleRes: TextRes.NonCustomizableTextRes,
    val descriptionRes: TextRes.NonCustomizableTextRes,
    val icon: IconSpec
)
