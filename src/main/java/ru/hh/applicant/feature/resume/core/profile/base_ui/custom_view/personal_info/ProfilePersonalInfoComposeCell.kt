/*
 * Renders a profile personal-info card holding one clickable row: an optional 40 dp avatar, a
 * colored title with an optional one-line name under it, and a trailing icon. The cell type picks
 * the title color and text style, and the blocked flag both turns off clicks and is passed to
 * ViewInjector with the host view. onShown runs from a LaunchedEffect keyed on the model id, so it
 * fires on first composition and again only when the id changes. AvatarPlaceholder is drawn for
 * placeholder sources and while a URL avatar loads or fails.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.personal_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bumptech.glide.load.resource.bitmap.CircleCrop

import avatar.AvatarSource

import cardstyle.CardStyle

import injector.ViewInjector

import app.res.ResourceIds

import ru.hh.applicant.feature.resume.core.profile.base_ui.ProfileBaseUiDrawables

import ru.hh.shared.core.ui.design_system.components.card.base.HHCardCarcass
import ru.hh.shared.core.ui.design_system.components.images.HHImage
import ru.hh.shared.core.ui.design_system.components.images.ImageSource
import ru.hh.shared.core.ui.design_system.components.spacers.HorizontalSpacer
import ru.hh.shared.core.ui.design_system.components.spacers.VerticalSpacer
import ru.hh.shared.core.ui.design_system.core.IconContentDescription
import ru.hh.shared.core.ui.design_system.core.hhClickable
import ru.hh.shared.core.ui.design_system_theme.compose.core.appColors
import ru.hh.shared.core.ui.design_system_theme.compose.core.appTypography

/**
 * Adds no size of its own, so callers that need a fixed size pass it in the modifier, as the 40 dp
 * avatar slots do.
 */
@Composable
internal fun AvatarPlaceholder(modifier: Modifier = Modifier) {
    HHImage(
        ImageSource.Resource(ProfileBaseUiDrawables.avatarPlaceholder),
        modifier,
    )
}

@Composable
fun ProfilePersonalInfoComposeCell(
    uiModel: ProfilePersonalInfoUiModel,
    onClick: () -> Unit,
    onShown: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This one 16 dp value sets the card's side margins, the row's inner padding, the gap between
    // row children and the spacers above and below the text.
    val cellSpacingDp = 16.dp

    // Vertical outer padding comes from the model, so topPadding 8 gives 8 dp above the card. The
    // caller's modifier goes to the inner row, not to the card.
    HHCardCarcass(
        CardStyle.defaultStyle(),
        Modifier.padding(
            start = cellSpacingDp,
            top = uiModel.topPadding.dp,
            end = cellSpacingDp,
            bottom = uiModel.bottomPadding.dp,
        ),
    ) {
        val view = LocalView.current
        // This sits inside the card content, so it runs again whenever that content recomposes.
        ViewInjector.inject(view, uiModel.isBlocked)

        // As a when expression with no else, it must cover every cell type, so a new type will not
        // compile until it is mapped here.
        val (cardTextColor, cardTextStyle) = when (uiModel.type) {
            ProfilePersonalInfoCellType.PROFILE -> appColors().accent to appTypography().bracketedText1
            ProfilePersonalInfoCellType.NOT_LOOKING_FOR_JOB,
            ProfilePersonalInfoCellType.OTHER -> appColors().neutral50 to appTypography().bracketedText2
            ProfilePersonalInfoCellType.ACTIVE_SEARCH,
            ProfilePersonalInfoCellType.LOOKING_FOR_OFFERS,
            ProfilePersonalInfoCellType.HAS_JOB_OFFER,
            ProfilePersonalInfoCellType.ACCEPTED_JOB_OFFER -> appColors().positive to appTypography().bracketedText2
            ProfilePersonalInfoCellType.NOT_SPECIFIED -> appColors().accentAlpha25 to appTypography().bracketedText2
        }

        // Because hhClickable comes before padding, the touch area includes the horizontal
        // padding. A blocked cell still draws but ignores taps.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .testTag("profile_personal_info_screen__cell")
                .hhClickable(
                    enabled = !uiModel.isBlocked,
                    onClick = onClick
                )
                .padding(horizontal = cellSpacingDp),
            horizontalArrangement = Arrangement.spacedBy(cellSpacingDp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only URL and placeholder sources draw an avatar. Null or any other source draws
            // nothing, and spacedBy then leaves no gap for it.
            when (val avatarSource = uiModel.avatar) {
                is AvatarSource.AvatarUrl -> {
                    val url = avatarSource.url
                    val transformation = CircleCrop()
                    HHImage(
                        ImageSource.Url(
                            url = url,
                            placeholder = { AvatarPlaceholder() },
                            error = { AvatarPlaceholder() },
                            transformation = transformation,
                        ),
                        Modifier.size(40.dp),
                    )
                }

                is AvatarSource.AvatarPlaceholderSource -> {
                    AvatarPlaceholder(Modifier.size(40.dp))
                }

                null -> Unit

                else -> Unit
            }
            // weight(1f) gives the text column the width left after the avatar, spacer and icon,
            // so a long name is ellipsized and does not push the icon out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Together with spacedBy(2.dp), each spacer also adds a 2 dp gap next to the
                // texts.
                VerticalSpacer(cellSpacingDp)
                Text(
                    text = uiModel.title,
                    modifier = Modifier.testTag("profile_base_ui_job_search_status"),
                    color = cardTextColor,
                    style = cardTextStyle,
                )
                // The name line appears only when fullName is non-null. An empty string still adds
                // a Text and its 2 dp gap.
                uiModel.fullName?.let { subtitle ->
                    Text(
                        text = subtitle,
                        color = appColors().textTertiary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = appTypography().bracketedText2
                    )
                }
                VerticalSpacer(cellSpacingDp)
            }
            // The row's spacing applies on both sides of this spacer, so the gap before the icon
            // is 16 + 8 + 16 = 40 dp.
            HorizontalSpacer(8.dp)
            Icon(
                painterResource(ResourceIds.trailingIcon),
                tint = appColors().iconSecondary,
                contentDescription = IconContentDescription.decorative(),
                modifier = Modifier.padding(vertical = 14.dp)
            )
        }
    }

    // Reports the cell as shown once per model id
    LaunchedEffect(uiModel.id) {
        // The effect keeps the onShown it captured at launch. A new lambda passed with the same id
        // is not called until the id changes.
        onShown()
    }
}
