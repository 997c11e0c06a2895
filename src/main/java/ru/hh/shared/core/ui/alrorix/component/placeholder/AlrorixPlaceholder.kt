/*
 * Renders a placeholder made of an optional image, a title and up to three action buttons, using
 * either a bottom-sheet layout or a full-screen layout. The public entry point reads the available
 * height from BoxWithConstraints and decides once whether any buttons are shown, then passes both
 * values to one of the two private layouts. Each layout first measures the title (and, on screens,
 * the buttons too) through SizeProviderLayout. That lets the image take whatever height is left,
 * but never less than PlaceholderDimens.imageMinHeight. Both layouts reuse the same image, title
 * and button pieces, and the root semantics expose their test tags as resource ids.
 */
package ru.hh.shared.core.ui.alrorix.component.placeholder

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import arrangement.spacedBy
import dimens.PlaceholderDimens
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.floating.BottomSheetFloatingContainerLayout
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.floating.BottomSheetFloatingContainerSpec
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetFullScreen
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalUsedInBottomSheet
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.button_stack.ButtonStackClickListeners
import ru.hh.shared.core.ui.alrorix.component.button_stack.AlrorixButtonStack
import ru.hh.shared.core.ui.alrorix.component.button_stack.models.ButtonStackOrientation
import ru.hh.shared.core.ui.alrorix.component.title.AlrorixTitle
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec
import ru.hh.shared.core.ui.alrorix.core.layouts.SizeProviderLayout
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.padding
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.alrorixPadding
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix.uikit.theme.LocalWideScreen
import ru.hh.shared.core.utils.compose.conditionModifier
import ru.hh.shared.core.utils.compose.conditionModifierWith
import ru.hh.shared.core.utils.compose.pxToDp

/**
 * A button slot counts only when both its spec and its click handler are non-null, so a spec with
 * buttons but no handlers renders no button stack at all. The opt-in is needed for
 * testTagsAsResourceId below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AlrorixPlaceholder(
    spec: PlaceholderSpec,
    modifier: Modifier = Modifier,
    onPrimaryButtonClick: (() -> Unit)? = null,
    onSecondaryButtonClick: (() -> Unit)? = null,
    onTertiaryButtonClick: (() -> Unit)? = null,
) {
    val isInBottomSheet = LocalUsedInBottomSheet.current
    // The keys use only whether each handler is null, not the lambda itself. New handler instances
    // on recomposition therefore don't rebuild this state; only a changed button spec or a handler
    // appearing or disappearing does.
    val withButtons by remember(
        spec.primaryButton,
        spec.secondaryButton,
        spec.tertiaryButton,
        onPrimaryButtonClick != null,
        onSecondaryButtonClick != null,
        onTertiaryButtonClick != null,
    ) {
        derivedStateOf {
            (spec.primaryButton != null && onPrimaryButtonClick != null) ||
                (spec.secondaryButton != null && onSecondaryButtonClick != null) ||
                (spec.tertiaryButton != null && onTertiaryButtonClick != null)
        }
    }
    // maxHeight from this scope is the upper bound that both layouts subtract measured content
    // from to size the image. testTagsAsResourceId exposes child tags such as placeholder__title
    // as resource ids for UI automation.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true }
    ) {
        // The sheet layout is chosen only when the placeholder is inside a bottom sheet and the
        // spec is compact. A non-compact spec inside a sheet, or any spec outside one, takes the
        // screen layout.
        if (isInBottomSheet && spec.isCompact) {
            PlaceholderBottomSheetLayout(
                spec = spec,
                withButtons = withButtons,
                onPrimaryButtonClick = onPrimaryButtonClick,
                onSecondaryButtonClick = onSecondaryButtonClick,
                onTertiaryButtonClick = onTertiaryButtonClick,
                maxHeight = maxHeight,
                modifier = Modifier,
            )
        } else {
            // Only the screen layout is centered in the box; the sheet layout gets a plain
            // Modifier.
            PlaceholderScreenLayout(
                spec = spec,
                withButtons = withButtons,
                onPrimaryButtonClick = onPrimaryButtonClick,
                onSecondaryButtonClick = onSecondaryButtonClick,
                onTertiaryButtonClick = onTertiaryButtonClick,
                maxHeight = maxHeight,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

@Composable
fun AlrorixPlaceholder(
    spec: PlaceholderSpec,
    modifier: Modifier = Modifier,
    clickListeners: ButtonStackClickListeners = ButtonStackClickListeners(),
) {
    // Unpacks each listener into its own handler, so the same spec-plus-handler rule decides which
    // buttons appear.
    AlrorixPlaceholder(
        spec = spec,
        modifier = modifier,
        onPrimaryButtonClick = clickListeners.onPrimaryButtonClick,
        onSecondaryButtonClick = clickListeners.onSecondaryButtonClick,
        onTertiaryButtonClick = clickListeners.onTertiaryButtonClick,
    )
}

/**
 * The content scrolls vertically inside the floating container, while the buttons go into a
 * separate container slot and stay outside the scrolling column.
 */
@Composable
private fun PlaceholderBottomSheetLayout(
    spec: PlaceholderSpec,
    withButtons: Boolean,
    onPrimaryButtonClick: (() -> Unit)?,
    onSecondaryButtonClick: (() -> Unit)?,
    onTertiaryButtonClick: (() -> Unit)?,
    maxHeight: Dp,
    modifier: Modifier = Modifier,
) {
    val sheetState = LocalBottomSheetState.current
    // The Column below scrolls with this state, and the first argument of the container reads
    // canScrollForward from it.
    val contentScrollState = rememberScrollState()
    val containerSpec = BottomSheetFloatingContainerSpec(
        false,
        BottomSheetFloatingContainerSpec.DividerVisibility.Never,
        true,
    )
    // Buttons are only shown when at least one button has both a spec and a click handler
    val actionButtons: (@Composable () -> Unit)? = if (withButtons) {
        {
            PlaceholderButtons(
                spec = spec,
                onPrimaryButtonClick = onPrimaryButtonClick,
                onSecondaryButtonClick = onSecondaryButtonClick,
                onTertiaryButtonClick = onTertiaryButtonClick,
                modifier = Modifier.padding(AlrorixBaseSpacings.Space4X),
            )
        }
    } else {
        null
    }
    // The first lambda reports whether the content can still scroll forward. The content and the
    // buttons go in separate slots, and the null slot between them is left empty.
    BottomSheetFloatingContainerLayout(
        { contentScrollState.canScrollForward },
        {
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .then(
                        if (LocalBottomSheetFullScreen.current) {
                            Modifier.fillMaxHeight()
                        } else {
                            Modifier
                        },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                val placeholderTitle = @Composable {
                    PlaceholderTitle(spec.title)
                }

                // The title is measured here and then composed again at the bottom of the Column.
                // Because the drawn title is the same one that was measured, titleSize matches the
                // height taken from the image.
                SizeProviderLayout(placeholderTitle) { titleSize ->
                    Column(
                        modifier = Modifier.verticalScroll(contentScrollState),
                        verticalArrangement = Arrangement.spacedBy(AlrorixBaseSpacings.Space8X),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        val imageSpec = spec.image
                        if (imageSpec != null) {
                            // The image gets the sheet height minus the title height, but never
                            // less than imageMinHeight. With maxHeight 400dp and a 150dp title the
                            // cap is 250dp. With a 380dp title it would be 20dp, so imageMinHeight
                            // is used and the column scrolls instead.
                            PlaceholderImage(
                                imageSpec = imageSpec,
                                maxHeight = maxOf(
                                    PlaceholderDimens.imageMinHeight,
                                    maxHeight - pxToDp(titleSize.height),
                                ),
                            )
                        }
                        placeholderTitle()
                    }
                }
            }
        },
        null,
        actionButtons,
        containerSpec,
    )
}

/**
 * Each optional button spec is mapped to a ButtonSpec with a fixed mode, and a null spec stays
 * null for that slot. The handlers are passed through unchanged, even for slots that have no spec.
 */
@Composable
private fun PlaceholderButtons(
    spec: PlaceholderSpec,
    onPrimaryButtonClick: (() -> Unit)?,
    onSecondaryButtonClick: (() -> Unit)?,
    onTertiaryButtonClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    AlrorixButtonStack(
        modifier = modifier
            .testTag("placeholder__button_stack"),
        primaryButtonSpec = spec.primaryButton?.toButtonSpec(mode = ButtonSpec.Mode.Primary),
        secondaryButtonSpec = spec.secondaryButton?.toButtonSpec(mode = ButtonSpec.Mode.Secondary),
        tertiaryButtonSpec = spec.tertiaryButton?.toButtonSpec(mode = ButtonSpec.Mode.Tertiary),
        orientation = ButtonStackOrientation.Vertical,
        onPrimaryButtonClick = onPrimaryButtonClick,
        onSecondaryButtonClick = onSecondaryButtonClick,
        onTertiaryButtonClick = onTertiaryButtonClick,
    )
}

@Composable
private fun PlaceholderImage(
    imageSpec: PlaceholderSpec.Image,
    maxHeight: Dp,
) {
    // heightIn keeps the image between imageMinHeight and the given cap; both callers build the
    // cap with maxOf, so the range is never inverted. The optional height and width from imageSpec
    // are applied after these bounds. ContentScale.Fit scales the picture inside the final box
    // without cropping, and the null description leaves it out of accessibility reading.
    Image(
        painter = painterResource(imageSpec.resId),
        contentDescription = null,
        modifier = Modifier
            .heightIn(
                min = PlaceholderDimens.imageMinHeight,
                max = maxHeight,
            ).conditionModifierWith(imageSpec.heightCondition) {
                Modifier.height(it)
            }.conditionModifierWith(imageSpec.widthCondition) {
                Modifier.width(it)
            },
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
    )
}

@Composable
private fun PlaceholderTitle(
    titleSpec: PlaceholderSpec.Title,
) {
    // The title fields are passed to TitleSpec by position, so their order has to match that
    // constructor's parameter order.
    AlrorixTitle(
        spec = TitleSpec(
            titleSpec.title,
            titleSpec.description,
            titleSpec.size,
            titleSpec.alignment
        ),
        modifier = Modifier
            .fillMaxWidth()
            .testTag("placeholder__title"),
    )
}

/**
 * Stacks the image above a block holding the title and buttons. The whole layout is padded by
 * spec.paddings and its width is limited on wide screens.
 */
@Composable
private fun PlaceholderScreenLayout(
    spec: PlaceholderSpec,
    withButtons: Boolean,
    onPrimaryButtonClick: (() -> Unit)?,
    onSecondaryButtonClick: (() -> Unit)?,
    onTertiaryButtonClick: (() -> Unit)?,
    maxHeight: Dp,
    modifier: Modifier = Modifier,
) {
    val isWideScreen = LocalWideScreen.current
    val itemsSpacing = AlrorixBaseSpacings.Space8X
    // Used twice: once for measurement by SizeProviderLayout and once for drawing inside the
    // Column. The buttons are included only when withButtons is true.
    val titleAndButtons = @Composable {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AlrorixBaseSpacings.Space8X),
            horizontalAlignment = Alignment.Start,
        ) {
            PlaceholderTitle(spec.title)
            if (withButtons) {
                PlaceholderButtons(
                    spec = spec,
                    onPrimaryButtonClick = onPrimaryButtonClick,
                    onSecondaryButtonClick = onSecondaryButtonClick,
                    onTertiaryButtonClick = onTertiaryButtonClick,
                )
            }
        }
    }
    // widthIn comes before fillMaxWidth, so on wide screens the box fills the width only up to
    // PlaceholderDimens.maxWidth; on other screens it fills the full width.
    Box(
        modifier = (
            if (isWideScreen) {
                modifier.then(Modifier.widthIn(max = PlaceholderDimens.maxWidth))
            } else {
                modifier
            }
            ).fillMaxWidth()
            .alrorixPadding(
                spec.paddings.start,
                spec.paddings.top,
                spec.paddings.end,
                spec.paddings.bottom,
            ),
    ) {
        SizeProviderLayout(titleAndButtons) {
            Column(
                modifier = Modifier.conditionModifier(spec.isCompact) {
                    Modifier.fillMaxWidth()
                },
                verticalArrangement = Arrangement.spacedBy(itemsSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val imageSpec = spec.image
                // Worked example: 700dp of height, 24dp top and bottom paddings, a 300dp measured
                // block and a spacing of s leave 352dp minus s. If that falls below
                // imageMinHeight, imageMinHeight is used instead.
                if (imageSpec != null) {
                    // Image takes the height left after paddings, title with buttons and spacing
                    PlaceholderImage(
                        imageSpec = imageSpec,
                        maxHeight = maxOf(
                            PlaceholderDimens.imageMinHeight,
                            maxHeight - spec.paddings.top.value - spec.paddings.bottom.value -
                                pxToDp(it.height) - itemsSpacing.value,
                        ),
                    )
                }
                // This is the same composable that was measured, so the drawn block has exactly
                // the height subtracted for the image above.
                titleAndButtons()
            }
        }
    }
}
