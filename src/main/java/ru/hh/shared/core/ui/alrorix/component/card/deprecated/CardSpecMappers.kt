/*
 * Converts the legacy CardSpecV1 into the current CardSpec. The appearance gives the resting
 * background, its hoverStyle gives the pressed background, and only a Blank appearance can carry a
 * shadow. The helpers are pure mappings used by toCardSpec and share no state, so the order of
 * calls does not matter.
 */
package ru.hh.shared.core.ui.alrorix.component.card.deprecated

import androidx.compose.runtime.Stable
import ru.hh.shared.core.ui.alrorix.component.card.CardDefaults
import ru.hh.shared.core.ui.alrorix.component.card.CardShadowSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix.core.styles.shadow.ComponentShadowStyle

@Stable
internal fun CardSpecV1.Appearance.Style.toBackgroundStyle(): ComponentBackgroundStyle {
    // Because the when is returned it must cover every Style, so adding a Style value stops
    // compilation until it is mapped here.
    return when (this) {
        // Blank is the only style mapped to Primary; every other style maps to a Secondary
        // variant.
        CardSpecV1.Appearance.Style.Blank -> ComponentBackgroundStyle.Primary
        CardSpecV1.Appearance.Style.Neutral -> ComponentBackgroundStyle.Secondary
        CardSpecV1.Appearance.Style.Contrast -> ComponentBackgroundStyle.ConstantSecondary
        CardSpecV1.Appearance.Style.Positive -> ComponentBackgroundStyle.PositiveSecondary
        CardSpecV1.Appearance.Style.Negative -> ComponentBackgroundStyle.NegativeSecondary
        CardSpecV1.Appearance.Style.Warning -> ComponentBackgroundStyle.WarningSecondary
        CardSpecV1.Appearance.Style.Extra1 -> ComponentBackgroundStyle.AccentSecondary
        CardSpecV1.Appearance.Style.Extra2 -> ComponentBackgroundStyle.LovelySecondary
        CardSpecV1.Appearance.Style.Extra3 -> ComponentBackgroundStyle.DreamySecondary
        CardSpecV1.Appearance.Style.Extra4 -> ComponentBackgroundStyle.VividSecondary
        CardSpecV1.Appearance.Style.Extra5 -> ComponentBackgroundStyle.SpecialSecondary
    }
}

@Stable
internal fun CardSpecV1.Appearance.getBackgroundStyle(): ComponentBackgroundStyle {
    // A Blank appearance resolves to Primary, the same background that Style.Blank gives a Tone
    // appearance.
    return when (this) {
        is CardSpecV1.Appearance.Blank -> ComponentBackgroundStyle.Primary
        is CardSpecV1.Appearance.Tone -> this.style.toBackgroundStyle()
    }
}

internal fun CardSpecV1.Appearance.getShadowSpec(): CardShadowSpec {
    // Tone appearances never get a shadow.
    return when (this) {
        is CardSpecV1.Appearance.Blank -> when (this.shadow) {
            CardSpecV1.Shadow.NoShadow -> CardShadowSpec.No
            // Both legacy hover shadows become shadows that grow when pressed: the permanent one
            // starts at Level1 and the hover-only one at Level0.
            CardSpecV1.Shadow.PermanentShadowWithHover -> CardShadowSpec.IncreasesWhenPressed(ComponentShadowStyle.Level1)
            CardSpecV1.Shadow.ShadowOnHover -> CardShadowSpec.IncreasesWhenPressed(ComponentShadowStyle.Level0)
        }
        is CardSpecV1.Appearance.Tone -> CardShadowSpec.No
    }
}

@Stable
public fun CardSpecV1.toCardSpec(): CardSpec {
    val backgroundStyle = appearance.getBackgroundStyle()
    // The pressed background always comes from hoverStyle, even for a Blank appearance, so every
    // converted card changes colour when pressed.
    val pressedStyle = appearance.hoverStyle.toBackgroundStyle()
    val shadowSpec = appearance.getShadowSpec()
    // A null border spec means no border; when showBorder is true the card gets the default border
    // from CardDefaults.
    val borderSpec = CardDefaults.defaultBorderSpec.takeIf { showBorder }

    return CardSpec(
        enabled = enabled,
        backgroundStyle = backgroundStyle,
        backgroundPressedStyle = pressedStyle,
        shadowSpec = shadowSpec,
        borderSpec = borderSpec,
        contentPaddingValues = contentPaddingValues,
        borderRadius = borderRadius,
    )
}
