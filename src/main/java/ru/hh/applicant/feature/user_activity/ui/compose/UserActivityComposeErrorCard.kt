/*
 * Shows an error state inside a full-width blank card, passing the description flag and an
 * optional reload callback through to the inner error content.
 */
package ru.hh.applicant.feature.user_activity.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpecV1
import ru.hh.shared.core.ui.alrorix.component.card.deprecated.CardSpecV1
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize

@Composable
fun UserActivityComposeErrorCard(
    showDescription: Boolean,
    onReloadButtonClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    borderRadius: AlrorixBorderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static400),
) {
    // Unlike the content card, no shadow, enabled flag, test tag or onClick is set, so those are
    // left to CardSpecV1 and the card's defaults; reloading goes only through onReloadButtonClick.
    AlrorixCardBySpecV1(
        spec = CardSpecV1(
            appearance = CardSpecV1.Appearance.Blank(),
            borderRadius = borderRadius
        ),
        modifier = modifier
            .fillMaxWidth()
    ) {
        UserActivityErrorAlrorixCompose(
            showDescription = showDescription,
            onReloadButtonClick = onReloadButtonClick
        )
    }
}
