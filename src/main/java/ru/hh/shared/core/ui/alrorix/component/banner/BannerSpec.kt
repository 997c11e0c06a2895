package ru.hh.shared.core.ui.alrorix.component.banner

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import kotlinx.parcelize.Parcelize

import ru.hh.shared.core.ui.alrorix.component.action.ActionSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardBorderSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardShadowSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.text.TextRes.NonCustomizableTextRes
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

/**
 * Compose treats instances as stable and can skip recomposition when a new spec equals the old
 * one, going by data-class equality. Parcelize lets the spec go into a Bundle or saved state, so
 * every nested spec and resource type must be Parcelable as well.
 */
@Immutable
@Parcelize
/**
 * Specification for a banner component.
 *
 * @property descriptionTextSpec The specification for the description text.
 * @property headerTextSpec The specification for the header text, optional.
 * @property cardSpec The specification for the card surrounding the banner.
 * @property actionSpec The specification for an action element, optional.
 * @property firstButtonSpec The specification for the first button, optional.
 * @property secondButtonSpec The specification for the second button, optional.
 */
data class BannerSpec(
    val descriptionTextSpec: BannerTextSpec,
    val headerTextSpec: BannerTextSpec? = null,
    val cardSpec: CardSpec = BannerDefaults.cardSpec,
    val actionSpec: BannerActionSpec? = null,
    val firstButtonSpec: BannerButtonSpec? = null,
    val secondButtonSpec: BannerButtonSpec? = null,
) : Parcelable {

    /**
     * Flat overload that builds the CardSpec from separate card fields. Each omitted field falls
     * back to the same value in BannerDefaults.cardSpec. disabledBackgroundStyle is always set to
     * backgroundStyle, so turning enabled off never changes the banner's background here. Pass a
     * full CardSpec to the primary constructor to get a distinct disabled background.
     */
    @Suppress("LongParameterList")
    constructor(
        descriptionTextSpec: BannerTextSpec,
        headerTextSpec: BannerTextSpec? = null,
        enabled: Boolean = true,
        backgroundStyle: ComponentBackgroundStyle = BannerDefaults.cardSpec.backgroundStyle,
        shadowSpec: CardShadowSpec = BannerDefaults.cardSpec.shadowSpec,
        borderSpec: CardBorderSpec? = BannerDefaults.cardSpec.borderSpec,
        contentPaddingValues: SpacingPaddingValues = BannerDefaults.cardSpec.contentPaddingValues,
        borderRadius: AlrorixBorderRadius = BannerDefaults.cardSpec.borderRadius,
        actionSpec: BannerActionSpec? = null,
        firstButtonSpec: BannerButtonSpec? = null,
        secondButtonSpec: BannerButtonSpec? = null,
    ) : this(
        descriptionTextSpec = descriptionTextSpec,
        headerTextSpec = headerTextSpec,
        cardSpec = CardSpec(
            enabled = enabled,
            backgroundStyle = backgroundStyle,
            shadowSpec = shadowSpec,
            borderSpec = borderSpec,
            contentPaddingValues = contentPaddingValues,
            borderRadius = borderRadius,
        ),
        actionSpec = actionSpec,
        firstButtonSpec = firstButtonSpec,
        secondButtonSpec = secondButtonSpec,
    )

    /**
     * Represents the specification of the text used in a banner.
     *
     * @property text The actual text resource.
     * @property style The style to apply to the text.
     */
    @Immutable
    @Parcelize
    data class BannerTextSpec(
        val text: TextRes,
        val style: MTextSpec.Style = MTextSpec.Style.Primary,
    ) : Parcelable

    /**
     * Represent the specification of the action element inside a banner.
     *
     *  @property contentDescription The non-customizable text resource providing a description for accessibility purposes.
     *  @property style The style of the action element.
     *  @property stateDescription The non-customizable text resource for accessibility services about the current state of the element.
     *  @property onClickLabel The non-customizable text resource providing a label about the element's action for accessibility purposes.
     */

    @Immutable
    @Parcelize
    data class BannerActionSpec(
        val contentDescription: NonCustomizableTextRes,
        val style: ActionSpec.Style = ActionSpec.Style.Neutral,
        val stateDescription: NonCustomizableTextRes? = null,
        val onClickLabel: NonCustomizableTextRes? = null,
    ) : Parcelable

    /**
     * Specification of one banner button. mode has no default, so every button must state it. The
     * optional fields are null when unset, and loading is false unless it is set.
     */
    @Immutable
    @Parcelize
    data class BannerButtonSpec(
        val mode: ButtonSpec.Mode,
        val label: TextRes,
        val style: ButtonSpec.Style = ButtonSpec.Style.Neutral,
        val icon: IconRes? = null,
        val postfix: TextRes? = null,
        val loading: Boolean = false,
        val contentDescription: NonCustomizableTextRes? = null,
        val onClickLabel: NonCustomizableTextRes? = null,
    ) : Parcelable
}
