/*
 * Holds the display data for a status card: the card spec plus the status title, tag spec and
 * identifier. Only cardSpec has a default, a blank shadowless card with Space6X padding and
 * Static600 corners, so callers must pass the other three.
 */
package app.jobsearch

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.card.deprecated.CardSpecV1
import ru.hh.shared.core.ui.alrorix.component.tag.TagSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

@Immutable
data class GartaTraUiState(
    val cardSpec: CardSpecV1 = CardSpecV1(
        appearance = CardSpecV1.Appearance.Blank(CardSpecV1.Shadow.NoShadow),
        contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space6X),
        borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static600)
    ),
    val statusTitle: TextRes.NonCustomizableTextRes,
    val statusTagSpec: TagSpec,
    val statusId: String,
)
