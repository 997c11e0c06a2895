package arrangement

import androidx.compose.foundation.layout.Arrangement
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * A column arrangement with the given design-system spacing between its children.
 */
fun Arrangement.verticalArrangement(spacing: AlrorixBaseSpacings): Arrangement.Vertical = spacedBy(spacing.value)

/**
 * A row or column arrangement with the given design-system spacing between its children.
 */
fun Arrangement.spacedBy(space: AlrorixBaseSpacings): Arrangement.HorizontalOrVertical = spacedBy(space.value)
