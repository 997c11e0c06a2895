/*
 * Draws the placeholder skeleton card for the articles list through the newer CardSpec API, while
 * the real article card uses CardSpecV1. The skeleton has a primary background, no shadow and the
 * default border, and its content is left empty.
 */
package ru.hh.applicant.feature.articles_list.presentation.ui

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardShadowSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardDefaults
import ru.hh.shared.core.ui.alrorix.component.card.alrorixCardSkeletonFromSpec
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * Skeleton card shown while articles load. It uses the same padding and corner radius as
 * ArticleCardAlrorix.
 */
@Composable
fun ArticleLoadingCardAlrorix() {
    // With empty content, the 320dp height modifier is what gives the skeleton its size, standing
    // in for the article card's image and text.
    alrorixCardSkeletonFromSpec(
        spec = CardSpec(
            backgroundStyle = ComponentBackgroundStyle.Primary,
            shadowSpec = CardShadowSpec.No,
            borderSpec = CardDefaults.defaultBorderSpec,
            contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space3X),
            borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static600),
        ),
        modifier = Modifier.height(320.dp),
        content = {}
    )
}
