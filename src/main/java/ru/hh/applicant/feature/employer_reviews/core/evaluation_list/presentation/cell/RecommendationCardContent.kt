/*
 * Draws one employer card in an evaluation list: employer name, optional position and logo at the
 * top, an optional "did not work here" link, then an action area at the bottom. Data flows in from
 * an EvaluationItem, and user actions leave through two callbacks. RecommendationCardContent
 * builds the layout and wraps clickListener into three zero-argument lambdas.
 * RecommendationCardButtons picks between those lambdas and hands each rating button to
 * RateButton. The third argument of clickListener tells the caller which action happened: null
 * means continue a draft, and otherwise it is the network name of YES or NO.
 */
package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import icons.Icons
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.model.EvaluationItem
import ru.hh.shared.core.model.feedback.employer.RecommendEmployerToFriends
import ru.hh.shared.core.ui.employer_logo.compose.EmployerAlrorixLogo
import ru.hh.shared.core.ui.alrorix.component.AlrorixHorizontalSpacer
import ru.hh.shared.core.ui.alrorix.component.AlrorixVerticalSpacer
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpecV1
import ru.hh.shared.core.ui.alrorix.component.card.deprecated.CardSpecV1
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec
import ru.hh.shared.core.ui.alrorix.component.link.AlrorixLink
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.alrorixPadding
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.alrorixSidePadding
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import db.StringResIds
import textres.toTextRes

/**
 * jobDescriptionMaxLines caps both the title and the subtitle lines. position is never used for
 * layout; it is only passed back through clickListener so the caller can tell which row was
 * tapped.
 */
@Composable
fun RecommendationCardContent(
    item: EvaluationItem,
    jobDescriptionMaxLines: Int,
    position: Int,
    clickListener: (String, Int, String?) -> Unit,
    onDidNotWorkHereClicked: (EvaluationItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        AlrorixCardBySpecV1(
            spec = CardSpecV1(
                appearance = CardSpecV1.Appearance.Blank(shadow = CardSpecV1.Shadow.NoShadow),
                showBorder = true,
                contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space3X),
                borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static600),
            ),
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Top and side padding is Space3X but bottom padding is zero, so the gap below the
                // header comes only from the spacers that follow.
                Row(
                    modifier = Modifier
                        .alrorixPadding(
                            AlrorixBaseSpacings.Space3X,
                            AlrorixBaseSpacings.Space3X,
                            AlrorixBaseSpacings.Space3X,
                            AlrorixBaseSpacings.Space0X,
                        )
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1f) gives the cell all width left after the spacer and the fixed-size
                    // logo, so a long name wraps up to jobDescriptionMaxLines instead of pushing
                    // the logo out of the row.
                    AlrorixCell(
                        spec = CellSpec(
                            content = CellSpec.Content.TitleSubtitle(
                                title = CellSpec.Content.TextSpec(
                                    text = item.employerName.toTextRes(),
                                    maxLines = jobDescriptionMaxLines,
                                ),
                                subtitle = item.position?.let {
                                    // When item.position is null the subtitle is null, and the
                                    // cell shows only the employer name.
                                    CellSpec.Content.TextSpec(
                                        text = it.toTextRes(),
                                        maxLines = jobDescriptionMaxLines,
                                    )
                                },
                            )
                        ),
                        modifier = Modifier.weight(1f),
                    )

                    AlrorixHorizontalSpacer(size = AlrorixBaseSpacings.Space3X)

                    // placeholder and error are empty composables, so while the logo loads or
                    // after it fails the slot draws nothing but keeps its fixed size.
                    EmployerAlrorixLogo(
                        url = item.logoUrl,
                        modifier = Modifier.size(AvatarStyle.Size.Size40.dp.dp),
                        placeholder = {},
                        error = {},
                    )
                }

                // When isEmployerMapped is false, both the link and its Space4X spacer are
                // skipped. The header is then followed directly by the Space6X gap before the
                // buttons.
                if (item.isEmployerMapped) {
                    AlrorixVerticalSpacer(size = AlrorixBaseSpacings.Space4X)

                    // The click lambda is remembered with item and onDidNotWorkHereClicked as
                    // keys. The same instance is kept across recompositions until either key
                    // changes, and the current item is always the one passed back.
                    AlrorixLink(
                        spec = LinkSpec(
                            text = TextRes.fromRes(StringResIds.didNotWorkHere),
                            style = LinkSpec.Style.Accent,
                            typography = AlrorixTextTypography.LabelRegular2,
                            icon = IconRes(Icons.Cross),
                        ),
                        onClick = remember(item, onDidNotWorkHereClicked) {
                            {
                                onDidNotWorkHereClicked(item)
                            }
                        },
                        modifier = Modifier.alrorixSidePadding(AlrorixBaseSpacings.Space3X),
                    )
                }

                AlrorixVerticalSpacer(size = AlrorixBaseSpacings.Space6X)

                RecommendationCardButtons(
                    hasDraftReview = item.hasDraftReview,
                    rateUpButtonState = item.rateUpButton,
                    rateDownButtonState = item.rateDownButton,
                    onContinueDraftClick = remember(item.employerId, position, clickListener) {
                        {
                            // A null third argument marks continuing an existing draft rather than
                            // giving a rating.
                            clickListener(item.employerId, position, null)
                        }
                    },
                    onRateUpClick = remember(item.employerId, position, clickListener) {
                        {
                            // The rate-up button reports RecommendEmployerToFriends.YES by its
                            // network name; the rate-down lambda below does the same with NO.
                            clickListener(item.employerId, position, RecommendEmployerToFriends.YES.networkName)
                        }
                    },
                    onRateDownClick = remember(item.employerId, position, clickListener) {
                        {
                            clickListener(item.employerId, position, RecommendEmployerToFriends.NO.networkName)
                        }
                    },
                )
            }
        }
    }
}

/**
 * A draft takes precedence: when hasDraftReview is true, both rate states and their callbacks are
 * ignored and only the continue button is shown.
 */
@Composable
private fun RecommendationCardButtons(
    hasDraftReview: Boolean,
    rateUpButtonState: ButtonSpec.State,
    rateDownButtonState: ButtonSpec.State,
    onContinueDraftClick: () -> Unit,
    onRateUpClick: () -> Unit,
    onRateDownClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (hasDraftReview) {
        // The continue button builds its own State with a fixed label instead of taking one from
        // the item, so its text does not depend on the rate button states.
        AlrorixButton(
            spec = ButtonSpec(
                state = ButtonSpec.State(
                    label = TextRes.fromRes(StringResIds.continueDraft),
                ),
                style = ButtonSpec.Style.Accent,
                size = ButtonSpec.Size.Small,
            ),
            onClick = onContinueDraftClick,
            modifier = modifier.fillMaxWidth(),
        )
    } else {
        // The two rate buttons each get weight(1f), so they split the row width equally after the
        // Space3X spacer between them.
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) {
            RateButton(
                rateButtonState = rateUpButtonState,
                onClick = onRateUpClick,
                modifier = Modifier.weight(1f),
            )

            AlrorixHorizontalSpacer(size = AlrorixBaseSpacings.Space3X)

            RateButton(
                rateButtonState = rateDownButtonState,
                onClick = onRateDownClick,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * The label and everything else in the state come from the passed ButtonSpec.State. Only mode and
 * size are fixed here, and no style argument is given, so ButtonSpec's default style applies.
 */
@Composable
private fun RateButton(
    rateButtonState: ButtonSpec.State,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlrorixButton(
        spec = ButtonSpec(
            mode = ButtonSpec.Mode.Secondary,
            size = ButtonSpec.Size.Small,
            state = rateButtonState,
        ),
        onClick = onClick,
        modifier = modifier,
    )
}
