/*
 * Draws a button from a ButtonSpec. AlrorixButton resolves colors, enabled flags and one
 * interaction-state Transition, then builds a modifier chain for scale, focus, background, clicks
 * and semantics before stacking an optional loader over the content row. ButtonContent arranges
 * the label and subcaption column, the icon and the postfix. Every child animates its color from
 * the same Transition, so all parts change together when the interaction state changes. The
 * private specs at the end are sample configurations covering the main content combinations.
 */
package ru.hh.shared.core.ui.alrorix.component.button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import buttonsemantics.ButtonSemantics
import buttonsemantics.rememberButtonSemantics
import ru.hh.shared.core.ui.alrorix.component.AlrorixLoader
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.internal.locals.LocalEnabled
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.text.isNotEmpty
import ru.hh.shared.core.ui.alrorix.component.text.isNullOrEmpty
import ru.hh.shared.core.ui.alrorix.component.text.orEmpty
import ru.hh.shared.core.ui.alrorix.core.extensions.interactionStateOf
import ru.hh.shared.core.ui.alrorix.core.extensions.rememberInteractionSource
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState
import ru.hh.shared.core.ui.alrorix.core.modifiers.animations.backgroundAnimation
import ru.hh.shared.core.ui.alrorix.core.modifiers.animations.scaleAnimationModifier
import ru.hh.shared.core.ui.alrorix.core.modifiers.clickable.clickable
import ru.hh.shared.core.ui.alrorix.core.modifiers.focus.FocusOrderSpec
import ru.hh.shared.core.ui.alrorix.core.modifiers.focus.focusIndicator
import ru.hh.shared.core.ui.alrorix.core.modifiers.focus.focusOrder
import ru.hh.shared.core.ui.alrorix.core.modifiers.focus.rememberFocusOrderSpec
import ru.hh.shared.core.ui.alrorix.core.modifiers.visibility.visible
import ru.hh.shared.core.ui.alrorix.core.tests.semantics.models.SemanticsComponentType
import ru.hh.shared.core.ui.alrorix.core.tests.semantics.properties.setComponentType
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import semanticsproperties.applyProperties
import textres.toTextRes

/**
 * Button component
 *
 * @param spec The specification and parameters of the button
 * @param onClick Called when the user clicks the button
 * @param modifier Modifier
 * @param focusOrderSpec Focus order specification
 */
@Composable
fun AlrorixButton(
    spec: ButtonSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    focusOrderSpec: FocusOrderSpec = rememberFocusOrderSpec(FocusRequester.Default)
) {
    // Colors are resolved once here and shared by the focus border, the background animation, the
    // loader and every child color animation.
    val colors = ButtonStyles.getColorsFromSpec(spec)

    // LocalEnabled lets an enclosing scope disable the button whatever the spec says, so both must
    // be true.
    val isComponentEnabled = spec.state.enabled && LocalEnabled.current
    // Loading blocks clicks and the focus indicator but not the enabled look, because the
    // transition below uses isComponentEnabled. For example, enabled=true and loading=true give
    // isComponentEnabled true and isInteractionEnabled false.
    val isInteractionEnabled = isComponentEnabled && !spec.state.loading
    val interactionSource = rememberInteractionSource()
    // A single transition drives scale, background and each child's color, so they all animate
    // from the same target state.
    val buttonTransition = updateTransition(
        targetState = interactionSource.interactionStateOf(isComponentEnabled, false, true),
        label = "ButtonTransition"
    )
    // Its properties are applied in the semantics block below, and its clearsContentSemantics flag
    // decides whether ButtonContent wipes its own semantics.
    val buttonSemantics = rememberButtonSemantics(spec)
    // This minimum height doubles as the minimum width of icon-only buttons further down the
    // chain.
    val buttonHeight = ButtonStyles.getContentMinHeight(spec.size)

    // Order matters here. Everything before padding covers the whole padded box, so scale, focus
    // border, background and click area include the padding. The heightIn and widthIn minimums
    // come after padding, so they apply to the area inside it. Width(IntrinsicSize.Max) sizes the
    // box to its content's maximum intrinsic width.
    val contentModifier = modifier
        .scaleAnimationModifier(
            animators = ButtonStyles.getScaleSpec(),
            transition = buttonTransition
        )
        .focusOrder(
            isEnabled = isComponentEnabled,
            focusOrderSpec = focusOrderSpec
        )
        .focusIndicator(
            layerEffect = ButtonStyles.getFocusedBorderSpec(colors),
            interactionSource = interactionSource,
            isInteractionEnabled = isInteractionEnabled
        )
        .backgroundAnimation(
            animationSpec = ButtonStyles.getBackgroundAnimationSpec(colors),
            transition = buttonTransition,
            transitionSpec = { tween() }
        )
        .clickable(
            null,
            role = Role.Button,
            interactionSource = interactionSource,
            isEnabled = isInteractionEnabled,
            onClickLabel = spec.state.onClickLabel?.asString(),
            throttledClickDuration = spec.state.throttledClickDuration,
            onClick = onClick
        )
        .semantics(mergeDescendants = true) {
            // With mergeDescendants the children's semantics fold into this one node, which also
            // gets the button component type.
            applyProperties(buttonSemantics.properties)
            setComponentType(SemanticsComponentType.Button)
        }
        .animateContentSize(animationSpec = tween())
        .padding(vertical = ButtonStyles.getVerticalPadding(spec), horizontal = ButtonStyles.getHorizontalPadding(spec))
        .heightIn(min = buttonHeight)
        .run {
            // When the state reports only an icon, the minimum width equals the minimum height,
            // keeping the button at least square.
            if (spec.state.hasOnlyIcon()) this.then(Modifier.widthIn(min = buttonHeight)) else this
        }
        .width(IntrinsicSize.Max)

    // The Box centers the loader and the content row on top of each other in the same space.
    Box(
        modifier = contentModifier,
        contentAlignment = Alignment.Center
    ) {
        // The loader condition is the exact complement of the content's visible() condition in
        // ButtonContent, so only one of the two shows at a time. A spec with loading=true but
        // enabled=false shows content, not the loader. It reads spec.state.enabled, not
        // LocalEnabled.
        AnimatedVisibility(
            visible = spec.state.loading && spec.state.enabled,
            enter = fadeIn(),
            exit = fadeOut(),
            label = "LoaderVisibility"
        ) {
            AlrorixLoader(
                spec = ButtonStyles.getLoaderSpec(spec.size),
                color = colors.loaderColor,
                modifier = Modifier.testTag("button__loader")
            )
        }

        // The content is composed even while loading; only its visibility is toggled inside
        // ButtonContent.
        ButtonContent(
            contentState = spec.state,
            colors = colors,
            buttonTransition = buttonTransition,
            buttonSemantics = buttonSemantics,
            isComponentEnabled = isComponentEnabled,
            size = spec.size
        )
    }
}

/**
 * Lays out the row: label column first, then icon and postfix, spaced 8dp apart and vertically
 * centered.
 */
@Composable
private fun ButtonContent(
    contentState: ButtonSpec.State,
    colors: ButtonColors,
    buttonTransition: Transition<ComponentInteractionState>,
    buttonSemantics: ButtonSemantics,
    isComponentEnabled: Boolean,
    size: ButtonSpec.Size,
    modifier: Modifier = Modifier
) {
    // When clearsContentSemantics is set, child semantics are wiped so only the button node's
    // merged properties remain. Otherwise the row just gets a test tag.
    val contentModifier = modifier
        .run { if (buttonSemantics.clearsContentSemantics) clearAndSetSemantics { } else testTag("button__content") }
        .visible(!contentState.loading || !contentState.enabled)

    Row(
        modifier = contentModifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label column takes weight(1f), so it fills the free row width and pushes the icon
        // and postfix to the end.
        if (!contentState.label.isNullOrEmpty()) {
            // The label is centered only with no icon and no postfix. For example, a label with an
            // icon gives false here, and the column aligns to the start.
            val isPostfixEmptyOrNull = contentState.icon == null && contentState.postfix.isNullOrEmpty()
            ButtonLabelSubcaption(
                label = contentState.label.orEmpty(),
                subcaption = contentState.subcaption,
                centerAlignment = isPostfixEmptyOrNull,
                buttonTransition = buttonTransition,
                colors = colors,
                isComponentEnabled = isComponentEnabled,
                size = size,
                modifier = Modifier.weight(1f)
            )
        }

        // Whenever a subcaption is present, the icon and postfix are not drawn, even if they are
        // set.
        if (contentState.subcaption.isNullOrEmpty()) {
            contentState.icon?.let {
                ButtonIcon(
                    iconRes = it,
                    buttonTransition = buttonTransition,
                    colors = colors,
                    size = size,
                    modifier = Modifier.testTag("button__icon")
                )
            }

            contentState.postfix?.let {
                // A non-null but empty postfix is skipped.
                if (it.isNotEmpty()) {
                    ButtonPostfix(
                        postfix = it,
                        buttonTransition = buttonTransition,
                        colors = colors,
                        size = size,
                        modifier = Modifier.testTag("button__postfix")
                    )
                }
            }
        }
    }
}

@Composable
private fun ButtonIcon(
    iconRes: IconRes,
    buttonTransition: Transition<ComponentInteractionState>,
    colors: ButtonColors,
    size: ButtonSpec.Size,
    modifier: Modifier = Modifier
) {
    // The animated tint follows colors.iconColor for the transition's current target state.
    val iconColor by buttonTransition.animateColor(label = "IconColor") { colors.iconColor(it) }

    AlrorixIcon(
        src = iconRes,
        modifier = modifier.size(ButtonStyles.getIconSize(size)),
        tint = iconColor
    )
}

@Composable
private fun ButtonLabelSubcaption(
    label: TextRes,
    subcaption: TextRes?,
    centerAlignment: Boolean,
    buttonTransition: Transition<ComponentInteractionState>,
    colors: ButtonColors,
    isComponentEnabled: Boolean,
    size: ButtonSpec.Size,
    modifier: Modifier = Modifier
) {
    val isSubcaptionEmpty = subcaption.isNullOrEmpty()

    // Start alignment is used only when there is no subcaption and the label is not centered. With
    // a subcaption the column is always centered.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = if (isSubcaptionEmpty && !centerAlignment) Alignment.Start else Alignment.CenterHorizontally
    ) {
        // The label and the subcaption share this single animated text color.
        val textColor by buttonTransition.animateColor(label = "ButtonTextColor") { colors.textColor(it) }

        AlrorixText(
            modifier = Modifier.testTag("button__label"),
            text = label,
            immediateTypography = ButtonStyles.getLabelTextStyle(size),
            isEnabled = isComponentEnabled,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = { textColor }
        )

        // Small buttons never show a subcaption. The explicit null check gives the smart cast
        // needed to pass subcaption as non-null.
        if (!isSubcaptionEmpty && subcaption != null && size != ButtonSpec.Size.Small) {
            AlrorixText(
                modifier = Modifier.testTag("button__subcaption"),
                text = subcaption,
                immediateTypography = AlrorixTheme.typography.caption.regular,
                isEnabled = isComponentEnabled,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = { textColor }
            )
        }
    }
}

@Composable
private fun ButtonPostfix(
    postfix: TextRes,
    buttonTransition: Transition<ComponentInteractionState>,
    colors: ButtonColors,
    size: ButtonSpec.Size,
    modifier: Modifier = Modifier
) {
    // The postfix animates from its own color mapping but reuses the label's text style for the
    // given size.
    val postfixColor by buttonTransition.animateColor(label = "PostfixColor") { colors.postfixColor(it) }

    AlrorixText(
        modifier = modifier,
        text = postfix,
        immediateTypography = ButtonStyles.getLabelTextStyle(size),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        color = { postfixColor }
    )
}

/**
 * The sample title and counter are shared by the preview specs below.
 */
private val sampleTitle = "Test title, hello".toTextRes()
private val sampleCounter = "34".toTextRes()

/**
 * Large accent primary button with only a label, so the label is centered.
 */
private val accentLargeSpec = ButtonSpec(
    state = ButtonSpec.State(label = sampleTitle),
    style = ButtonSpec.Style.Accent,
    mode = ButtonSpec.Mode.Primary,
    size = ButtonSpec.Size.Large
)

/**
 * With a label and a postfix, the label aligns to the start and the counter sits at the end of the
 * row.
 */
private val accentLargeBadgeSpec = ButtonSpec(
    state = ButtonSpec.State(
        label = sampleTitle,
        postfix = sampleCounter
    ),
    style = ButtonSpec.Style.Accent,
    mode = ButtonSpec.Mode.Primary,
    size = ButtonSpec.Size.Large
)

/**
 * With a label and an icon, the label aligns to the start and the icon follows it.
 */
private val accentLargeIconSpec = ButtonSpec(
    state = ButtonSpec.State(
        label = sampleTitle,
        icon = IconRes(AlrorixTheme.iconsV2.getOctagonWarningOutline())
    ),
    style = ButtonSpec.Style.Accent,
    mode = ButtonSpec.Mode.Primary,
    size = ButtonSpec.Size.Large
)

/**
 * With a label, an icon and a postfix, all three are drawn in row order.
 */
private val accentLargeIconBadgeSpec = ButtonSpec(
    state = ButtonSpec.State(
        label = sampleTitle,
        icon = IconRes(AlrorixTheme.iconsV2.getOctagonWarningOutline()),
        postfix = sampleCounter
    ),
    style = ButtonSpec.Style.Accent,
    mode = ButtonSpec.Mode.Primary,
    size = ButtonSpec.Size.Large
)

/**
 * With no label, ButtonContent skips the label column; contentDescription is set in the state
 * instead.
 */
private val iconPostfixSpec = ButtonSpec(
    state = ButtonSpec.State(
        icon = IconRes(AlrorixTheme.iconsV2.getOctagonWarningOutline()),
        postfix = sampleCounter,
        contentDescription = sampleTitle
    ),
    style = ButtonSpec.Style.Accent,
    mode = ButtonSpec.Mode.Primary,
    size = ButtonSpec.Size.Large
)

/**
 * The only content set is an icon, so the row holds just ButtonIcon.
 */
private val iconOnlySpec = ButtonSpec(
    state = ButtonSpec.State(
        icon = IconRes(AlrorixTheme.iconsV2.getOctagonWarningOutline()),
        contentDescription = sampleTitle
    ),
    style = ButtonSpec.Style.Accent,
    mode = ButtonSpec.Mode.Primary,
    size = ButtonSpec.Size.Large
)

/**
 * Large size lets the subcaption render. Its presence centers the column and suppresses any icon
 * or postfix.
 */
private val subcaptionSpec = ButtonSpec(
    state = ButtonSpec.State(label = sampleTitle, subcaption = "subcaption".toTextRes()),
    style = ButtonSpec.Style.Accent,
    mode = ButtonSpec.Mode.Primary,
    size = ButtonSpec.Size.Large
)
