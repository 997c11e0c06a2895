/*
 * Draws a banner as a card holding an optional header, a required description, an optional action
 * pinned to the top end corner and up to two buttons. Banner wraps everything in the card and a
 * Box and overlays the action. BannerContent stacks the texts and the button row in a Column, and
 * BannerButton turns each button spec into a medium-size AlrorixButton.
 */
package ru.hh.shared.core.ui.alrorix.component.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The action, the first button and the second button are each drawn only when both their spec and
 * their click callback are non-null.
 */
@Composable
fun Banner(
    descriptionTextSpec: BannerSpec.BannerTextSpec,
    modifier: Modifier = Modifier,
    headerTextSpec: BannerSpec.BannerTextSpec? = null,
    cardSpec: CardSpec = BannerDefaults.cardSpec,
    actionSpec: BannerSpec.BannerActionSpec? = null,
    firstButtonSpec: BannerSpec.BannerButtonSpec? = null,
    secondButtonSpec: BannerSpec.BannerButtonSpec? = null,
    onActionClick: (() -> Unit)? = null,
    onFirstButtonClick: (() -> Unit)? = null,
    onSecondButtonClick: (() -> Unit)? = null,
) {
    AlrorixCardBySpec(modifier = modifier, spec = cardSpec) {
        // The Box lets the action sit in the top end corner while the content fills the card under
        // it; the content is drawn after the action, so it is layered above it.
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            if (actionSpec != null) {
                onActionClick?.let { onClick ->
                    BannerAction(
                        modifier = Modifier.align(Alignment.TopEnd),
                        actionSpec = actionSpec,
                        onClick = onClick,
                    )
                }
            }
            BannerContent(
                descriptionTextSpec = descriptionTextSpec,
                headerTextSpec = headerTextSpec,
                actionSpec = actionSpec,
                firstButtonSpec = firstButtonSpec,
                secondButtonSpec = secondButtonSpec,
                onFirstButtonClick = onFirstButtonClick,
                onSecondButtonClick = onSecondButtonClick,
            )
        }
    }
}

/**
 * The texts fill the card width, and the buttons sit in a row below the description.
 */
@Composable
private fun BannerContent(
    descriptionTextSpec: BannerSpec.BannerTextSpec,
    headerTextSpec: BannerSpec.BannerTextSpec?,
    actionSpec: BannerSpec.BannerActionSpec?,
    firstButtonSpec: BannerSpec.BannerButtonSpec?,
    secondButtonSpec: BannerSpec.BannerButtonSpec?,
    onFirstButtonClick: (() -> Unit)?,
    onSecondButtonClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The end padding depends only on actionSpec, so space is kept free even when onActionClick is
    // null and no action is drawn.
    Column(modifier = modifier) {
        // Leaves room for the action placed in the top end corner
        val endPadding = if (actionSpec == null) 0.dp else BannerDefaults.actionEndPadding
        if (headerTextSpec != null) {
            // The header uses TitleSemibold5 typography with the caller's style, and its bottom
            // padding separates it from the description.
            AlrorixText(
                MTextSpec(headerTextSpec.text, AlrorixTextTypography.TitleSemibold5, headerTextSpec.style),
                Modifier
                    .padding(end = endPadding, bottom = BannerDefaults.headerBottomPadding)
                    .fillMaxWidth()
                    .testTag("banner__header"),
            )
        }
        AlrorixText(
            MTextSpec(descriptionTextSpec.text, AlrorixTextTypography.ParagraphRegular2, descriptionTextSpec.style),
            Modifier
                .padding(end = endPadding)
                .fillMaxWidth()
                .testTag("banner__description"),
        )
        // The row and its top padding appear when either spec is set, even if a missing callback
        // then leaves that button out.
        if (firstButtonSpec != null || secondButtonSpec != null) {
            Row(
                modifier = Modifier.padding(top = BannerDefaults.buttonsTopPadding),
                horizontalArrangement = Arrangement.spacedBy(BannerDefaults.buttonsSpacing),
            ) {
                if (firstButtonSpec != null && onFirstButtonClick != null) {
                    BannerButton(firstButtonSpec, onFirstButtonClick, Modifier.testTag("banner__button__first"))
                }
                if (secondButtonSpec != null && onSecondButtonClick != null) {
                    BannerButton(secondButtonSpec, onSecondButtonClick, Modifier.testTag("banner__button__second"))
                }
            }
        }
    }
}

@Composable
private fun BannerButton(
    buttonSpec: BannerSpec.BannerButtonSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The first five State arguments are positional, so their order must match the State
    // constructor; loading is passed by name.
    val state = ButtonSpec.State(
        buttonSpec.label,
        buttonSpec.icon,
        buttonSpec.postfix,
        buttonSpec.contentDescription,
        buttonSpec.onClickLabel,
        loading = buttonSpec.loading,
    )
    // The size is always Medium, and only the style and mode come from the banner's button spec.
    AlrorixButton(
        ButtonSpec(state, buttonSpec.style, buttonSpec.mode, ButtonSpec.Size.Medium),
        onClick,
        modifier,
    )
}
