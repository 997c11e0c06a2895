/*
 * Draws the error state of the user activity block. It shows a header row with an error icon, an
 * error title and a tappable reload label, then a thin rounded bar, and optionally a description
 * line. Its parameters match the fields of UserActivityComposeUiModel.Error, so those values can
 * be passed straight through. The reload callback may be null.
 */
package ru.hh.applicant.feature.user_activity.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import strings.ErrorMessageStrings

import ru.hh.applicant.core.ui.base.CommonTextIds
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixIcons
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ui.shape2.toRoundedCornerShape

@Composable
internal fun UserActivityErrorAlrorixCompose(
    showDescription: Boolean,
    onReloadButtonClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first and the column is then forced to full width; the zero
    // padding adds no spacing.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 0.dp, horizontal = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The 8dp end padding keeps the error icon apart from the title, and the icon is
            // tinted with the Special icon style.
            AlrorixIcon(
                modifier = Modifier.padding(end = 8.dp),
                spec = IconSpec(
                    iconRes = IconRes(AlrorixIcons.default.errorM),
                    tint = ComponentIconStyle.Special
                )
            )

            AlrorixText(
                MTextSpec(
                    text = stringResource(ErrorMessageStrings.errorTitle),
                    typography = AlrorixTextTypography.LabelRegular3,
                    style = MTextSpec.Style.Primary
                )
            )
            // Inside the Row, weight(1f) makes this spacer take all leftover width, which pushes
            // the reload label to the far end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // The label stays clickable even when onReloadButtonClick is null, and the safe call
            // then makes a tap do nothing.
            AlrorixText(
                MTextSpec(
                    text = stringResource(CommonTextIds.reload),
                    typography = AlrorixTextTypography.LabelRegular3,
                    style = MTextSpec.Style.Accent
                ),
                // The click handler is kept across recompositions until onReloadButtonClick changes.
                modifier = Modifier.clickable(onClick = remember<() -> Unit>(onReloadButtonClick) { { onReloadButtonClick?.invoke() } })
            )
        }
        // A fixed 12dp gap separates the header row from the bar below.
        Spacer(modifier = Modifier.height(12.dp))
        // An 8dp-tall, full-width bar filled with the theme's secondary background and rounded
        // with the Static400 corner size; it holds no content.
        Box(
            modifier = Modifier
                .height(8.dp)
                .fillMaxWidth()
                .background(
                    color = AlrorixTheme.colors.background.secondary,
                    shape = AlrorixBorderRadius(AlrorixCornerSize.Static400).toRoundedCornerShape()
                )
        )
        // When showDescription is false, both the 12dp spacer and the description text are left
        // out, so no trailing gap follows the bar.
        if (showDescription) {
            Spacer(modifier = Modifier.height(12.dp))
            AlrorixText(
                MTextSpec(
                    text = stringResource(ErrorMessageStrings.errorDescription),
                    typography = AlrorixTextTypography.LabelRegular4,
                    style = MTextSpec.Style.Secondary
                )
            )
        }
    }
}
