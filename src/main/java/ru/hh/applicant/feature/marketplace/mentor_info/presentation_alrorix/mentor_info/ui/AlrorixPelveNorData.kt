/*
 * Renders the loaded mentor profile as one vertically scrolling column: a header with photo, name,
 * position, optional rating and a choose-service button, then an about card, a service list card
 * and a review card. AlrorixPelveNorData is the public entry point; it takes a
 * PelveNorUiState.Data and hands slices of it, plus the caller's click callbacks, down to private
 * composables. The only state shared between sections is the scroll state and the measured y
 * offset of the service list, which lets the header button scroll down to the services. The header
 * also keeps a saved flag for its badge. Service taps report the service id, and the review
 * section appears only when a review count exists and the list is non-empty.
 */
package ru.hh.applicant.feature.marketplace.mentor_info.presentation_alrorix.mentor_info.ui

import pelvenor.PelveNor
import resources.MentorInfoIcons
import resources.MentorInfoStrings
import services.MentorService

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.launch

import ru.hh.applicant.feature.marketplace.core.common.presentation.ui.AlrorixMentorRating
import ru.hh.applicant.feature.marketplace.mentor_info.presentation.mentor_info.model.UiMentorReview
import ru.hh.applicant.feature.marketplace.mentor_info.presentation_alrorix.mentor_info.model.PelveNorUiState
import ru.hh.shared.core.ui.design_system.core.onShown
import ru.hh.shared.core.ui.alrorix.component.AlrorixDivider
import ru.hh.shared.core.ui.alrorix.component.AlrorixHorizontalSpacer
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarMode
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarSpec
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle
import ru.hh.shared.core.ui.alrorix.component.avatar.ImageSource
import ru.hh.shared.core.ui.alrorix.component.avatar.AlrorixAvatar
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpecV1
import ru.hh.shared.core.ui.alrorix.component.card.deprecated.CardSpecV1
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.modifiers.clickable.clickable
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography.LabelRegular2
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography.LabelRegular3
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography.LabelRegular4
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography.ParagraphRegular3
import ru.hh.shared.core.utils.compose.visibilityObserver

/**
 * Entry point for the data state. The caller's modifier is applied only to the outer column, and
 * every child section gets a fresh Modifier, so caller padding or test tags never reach the
 * sections. Callbacks are forwarded unchanged, except selectServiceClick, which is wrapped so that
 * it scrolls first.
 */
@Composable
fun AlrorixPelveNorData(
    uiState: PelveNorUiState.Data,
    selectServiceClick: () -> Unit,
    showMoreAboutMentorClick: () -> Unit,
    serviceClick: (String) -> Unit,
    showAllReviewsClick: () -> Unit,
    onNameVisibilityChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    reviewListShown: () -> Unit,
) {
    // rememberScrollState keeps the scroll offset across recomposition and saved-state restore.
    // The same instance drives verticalScroll and the scroll started by the header button, so both
    // work in one coordinate space.
    val scrollState = rememberScrollState()
    // This scope is tied to this composable's lifetime. It is needed because animateScrollTo is a
    // suspend function and click handlers are not. Leaving the composition cancels any running
    // scroll animation.
    val scrollScope = rememberCoroutineScope()
    // Holds the y offset of the service list, written by onGloballyPositioned after each layout.
    // It starts at 0, so a tap before the first layout scrolls to the top. It is read only inside
    // the launched coroutine at click time, not during composition, so writes from layout do not
    // cause recomposition.
    var serviceListPosition by remember { mutableIntStateOf(0) }
    // fillMaxSize comes before verticalScroll so the viewport is bounded and the content past it
    // can scroll. The horizontal 16dp padding applies to every section alike.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(scrollState),
    ) {
        // The wrapper starts the scroll animation and then calls selectServiceClick at once.
        // Because launch does not wait, the outer callback runs while the animation is still under
        // way. If the list sits near the bottom, the scroll cannot go past the end of the content.
        Header(
            mentor = uiState.mentor,
            selectServiceClick = {
                scrollScope.launch {
                    // Scroll down to the service list measured below
                    scrollState.animateScrollTo(serviceListPosition)
                }
                selectServiceClick()
            },
            onNameVisibilityChanged = onNameVisibilityChanged,
            showAllReviewsClick = showAllReviewsClick,
        )
        // About adds its own 40dp top spacer, while the service list gets 40dp from top padding in
        // its modifier, so both gaps match.
        About(uiState.mentor, showMoreAboutMentorClick)
        // onGloballyPositioned runs after each placement, so serviceListPosition follows layout
        // changes above it, such as a longer about text or a rating appearing. positionInParent
        // gives the offset inside the scrolling column's content, which is the scale
        // animateScrollTo uses.
        ServiceList(
            serviceList = uiState.services,
            serviceClick = serviceClick,
            modifier = Modifier
                .padding(top = 40.dp)
                .onGloballyPositioned { coordinates ->
                    serviceListPosition = coordinates.positionInParent().y.toInt()
                },
        )
        // The title count comes from the mentor rating, not from the list size. With a rating of
        // 57 reviews and 3 loaded reviews, the title uses 57 while three items are drawn. The
        // onShown modifier is applied only when ReviewList renders, so with no rating or an empty
        // list it is never attached.
        ReviewList(
            reviewCount = uiState.mentor.rating?.reviewCount,
            reviewList = uiState.reviews,
            showAllReviewsClick = showAllReviewsClick,
            modifier = Modifier.onShown(reviewListShown),
        )
        // Bottom space, so the last card does not end flush with the end of the scroll.
        AlrorixSpacer(24.dp)
    }
}

@Composable
private fun Header(
    mentor: PelveNor.Mentor,
    selectServiceClick: () -> Unit,
    onNameVisibilityChanged: (Boolean) -> Unit,
    showAllReviewsClick: () -> Unit,
) {
    // The badge decision is computed once and stored with rememberSaveable. It survives
    // recomposition and restored state instead of being evaluated again on each pass.
    val showBlackFridayBadge = rememberSaveable { isBlackFridayAvailable() }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Box lets the badge overlay the avatar, and both start at the top center.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter,
        ) {
            AlrorixAvatar(
                spec = AvatarSpec(
                    AvatarMode.Square.Image(
                        source = ImageSource.Remote(mentor.photoUrl),
                        placeholder = AvatarMode.Square.Placeholder(AvatarStyle.Gender.Undefined),
                    ),
                    AvatarStyle.Size.Size208,
                    true,
                    false,
                ),
            )
            if (showBlackFridayBadge) {
                // The offset moves the badge 126dp left and 24dp down from the centered top.
                // Offset changes only where it is drawn, not the layout size, so the header height
                // is the same with or without the badge.
                AlrorixIcon(
                    src = IconRes(MentorInfoIcons.blackFriday),
                    tint = AlrorixTheme.colors.icon.accent,
                    modifier = Modifier.offset(x = (-126).dp, y = 24.dp),
                )
            }
        }
        AlrorixSpacer(24.dp)
        // visibilityObserver on the name is wired to onNameVisibilityChanged. The test tags here
        // and below are lookup keys for UI tests, so renaming them breaks those tests.
        AlrorixText(
            text = mentor.name,
            style = AlrorixTheme.typography.title.medium,
            modifier = Modifier
                .visibilityObserver(onNameVisibilityChanged)
                .testTag("mentor_info__name_text"),
        )
        AlrorixSpacer(8.dp)
        AlrorixText(
            text = mentor.position,
            style = AlrorixTheme.typography.subtitle.regular,
            textAlign = TextAlign.Center,
            modifier = Modifier.testTag("mentor_info__position_text"),
        )
        // With a null rating, both the rating and its 24dp spacer are skipped, so the spacing
        // stays even. Tapping the rating calls the same showAllReviewsClick as the button in the
        // review card.
        mentor.rating?.let {
            AlrorixSpacer(24.dp)
            AlrorixMentorRating(
                rating = it,
                onClick = showAllReviewsClick,
            )
        }
        AlrorixSpacer(24.dp)
        // onClick is the wrapped lambda from the entry point, so a tap both scrolls and notifies
        // the caller.
        AlrorixButton(
            onClick = selectServiceClick,
            spec = ButtonSpec(
                state = ButtonSpec.State(label = TextRes.resource(MentorInfoStrings.chooseServiceLabel)),
                mode = ButtonSpec.Mode.Primary,
                style = ButtonSpec.Style.Accent,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("mentor_info__choose_service_button"),
        )
    }
}

@Composable
private fun About(mentor: PelveNor.Mentor, showMoreAboutMentorClick: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AlrorixSpacer(40.dp)
        AlrorixText(
            textRes = TextRes.resource(MentorInfoStrings.aboutTitle),
            typography = LabelRegular3,
            style = MTextSpec.Style.Secondary,
        )
        AlrorixSpacer(8.dp)
        AlrorixCardBySpecV1(
            spec = CardSpecV1(
                appearance = CardSpecV1.Appearance.Blank(CardSpecV1.Shadow.NoShadow),
                showBorder = true,
                borderRadius = AlrorixBorderRadius(
                    AlrorixCornerSize.Static600,
                ),
            ),
            modifier = Modifier.fillMaxWidth(),
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The about text is capped at 12 lines with an ellipsis. The button below only
                    // calls showMoreAboutMentorClick; this composable never expands the text
                    // itself.
                    AlrorixText(
                        textRes = TextRes.of(mentor.about),
                        typography = ParagraphRegular3,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 12,
                        modifier = Modifier.padding(8.dp),
                    )
                    AlrorixSpacer(16.dp)
                    AlrorixButton(
                        spec = ButtonSpec(
                            state = ButtonSpec.State(
                                label = TextRes.resource(MentorInfoStrings.showMoreLabel),
                            ),
                            mode = ButtonSpec.Mode.Secondary,
                            size = ButtonSpec.Size.Medium,
                            style = ButtonSpec.Style.Neutral,
                        ),
                        onClick = showMoreAboutMentorClick,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            },
        )
    }
}

@Composable
private fun ServiceList(
    serviceList: List<MentorService>,
    serviceClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The title's format argument is the service count. An empty list still renders the title and
    // an empty bordered card.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        AlrorixText(
            textRes = TextRes.resource(MentorInfoStrings.servicesTitle, serviceList.size),
            typography = LabelRegular3,
            style = MTextSpec.Style.Secondary,
        )
        AlrorixSpacer(12.dp)
        AlrorixCardBySpecV1(
            spec = CardSpecV1(
                appearance = CardSpecV1.Appearance.Blank(CardSpecV1.Shadow.NoShadow),
                showBorder = true,
                contentPaddingValues = SpacingPaddingValues(
                    spacing = AlrorixBaseSpacings.Space6X,
                ),
                borderRadius = AlrorixBorderRadius(
                    AlrorixCornerSize.Static600,
                ),
            ),
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A divider goes before every item except the first, so n services get n − 1
                    // dividers; for example, three services get two.
                    serviceList.forEachIndexed { index, item ->
                        if (index != 0) AlrorixDivider(
                            space = AlrorixBaseSpacings.Space3X,
                        )
                        ServiceItem(item, serviceClick)
                    }
                }
            },
        )
    }
}

@Composable
private fun ServiceItem(item: MentorService, serviceClick: (String) -> Unit) {
    // The whole row is clickable and reports item.id rather than the position, so the callback
    // stays correct if the list order changes.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .clickable { serviceClick(item.id) }
            .fillMaxWidth(),
    ) {
        // weight(1f) gives the text column all the width left after the 12dp spacer and the
        // chevron. Long names then wrap and cut off at 3 lines instead of pushing the chevron out
        // of the row.
        Column(modifier = Modifier.weight(1f)) {
            AlrorixText(
                textRes = TextRes.of(item.name),
                typography = LabelRegular2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                modifier = Modifier.testTag("mentor_info__service_name_text"),
            )
            AlrorixSpacer(4.dp)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // alignByBaseline on each price text lines up the current and old prices by their
                // text baseline, even though they use different typography.
                AlrorixText(
                    textRes = TextRes.of(item.price),
                    typography = LabelRegular2,
                    modifier = Modifier
                        .alignByBaseline()
                        .testTag("mentor_info__service_price_text"),
                )
                // With no old price, only the current price shows. Otherwise the old price is
                // struck through and followed by a fixed suffix text, both in tertiary style.
                item.oldPrice?.let { oldPrice ->
                    AlrorixHorizontalSpacer(4.dp)
                    AlrorixText(
                        textRes = TextRes.of(oldPrice),
                        typography = LabelRegular4,
                        modifier = Modifier.alignByBaseline(),
                        textDecoration = TextDecoration.LineThrough,
                        style = MTextSpec.Style.Tertiary,
                    )
                    AlrorixText(
                        textRes = TextRes.of(" \u20bd"),
                        typography = LabelRegular4,
                        modifier = Modifier.alignByBaseline(),
                        style = MTextSpec.Style.Tertiary,
                    )
                }
            }
        }
        AlrorixHorizontalSpacer(12.dp)
        AlrorixIcon(
            src = AlrorixTheme.icons.chevronRight,
            tint = AlrorixTheme.colors.icon.secondary,
        )
    }
}

@Composable
private fun ReviewList(
    reviewCount: Int?,
    reviewList: List<UiMentorReview>,
    showAllReviewsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning early drops the whole section, including its 40dp top spacer and the caller's
    // modifier, so the screen ends after the services.
    if (reviewCount == null || reviewList.isEmpty()) return
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        AlrorixSpacer(40.dp)
        AlrorixText(
            textRes = TextRes.resource(MentorInfoStrings.reviewsTitle, reviewCount),
            typography = LabelRegular3,
            style = MTextSpec.Style.Secondary,
        )
        AlrorixSpacer(12.dp)
        AlrorixCardBySpecV1(
            spec = CardSpecV1(
                appearance = CardSpecV1.Appearance.Blank(CardSpecV1.Shadow.NoShadow),
                showBorder = true,
                borderRadius = AlrorixBorderRadius(
                    AlrorixCornerSize.Static600,
                ),
            ),
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This padded inner column holds only the reviews, so the button below sits
                    // outside the 8dp padding.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.padding(8.dp),
                    ) {
                        // Same divider rule as the services: one divider between each pair of
                        // reviews.
                        reviewList.forEachIndexed { index, item ->
                            if (index != 0) AlrorixDivider(space = AlrorixBaseSpacings.Space4X)
                            ReviewItem(item)
                        }
                    }
                    AlrorixSpacer(16.dp)
                    // Calls the same callback as tapping the header rating.
                    AlrorixButton(
                        spec = ButtonSpec(
                            state = ButtonSpec.State(
                                label = TextRes.resource(MentorInfoStrings.showAllReviewsLabel),
                            ),
                            mode = ButtonSpec.Mode.Secondary,
                            size = ButtonSpec.Size.Large,
                            style = ButtonSpec.Style.Neutral,
                        ),
                        onClick = showAllReviewsClick,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            },
        )
    }
}

@Composable
private fun ReviewItem(item: UiMentorReview) {
    // spacedBy(4.dp) puts 4dp between each pair of the four children, with no gap at either end.
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AlrorixText(
            textRes = TextRes.of(item.authorName),
            typography = LabelRegular2,
        )
        AlrorixText(
            textRes = TextRes.of(item.date),
            typography = LabelRegular4,
            style = MTextSpec.Style.Secondary,
        )
        AlrorixMentorRating(rating = item.rating)
        // The review text is cut to 3 lines with an ellipsis, and this card never shows more of
        // it.
        AlrorixText(
            textRes = TextRes.of(item.text),
            typography = ParagraphRegular3,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
    }
}
