/*
 * Preview composables for the negotiation card, plus two logo slot lambdas with a BoxScope
 * receiver: a circular skeleton and a placeholder icon that follows the theme. CardPreview stacks
 * two cards in one padded column. The first card shows the sample negotiation as is, and the
 * second shows an archived variant copied from the same sample. Every callback is an empty lambda,
 * so the previews only render and clicks do nothing.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model.NegotiationCardCallbacks
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.tag.TagSpec
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.paddingAll
import ru.hh.shared.core.ui.alrorix.theme.LocalAlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix.component.skeleton.AlrorixSkeletonImage
import kotlin.collections.emptyList
import arrangement.ArrangementSpacing
import app.res.ResourceIds
import textres.TextResFactory
import themes.MagritteDarkThemeChecker
import com.skydoves.landscapist.glide.e

/**
 * Draws a circle-shaped skeleton image in the box slot; the lambda's argument does not affect what
 * is drawn.
 */
internal val circleLogoSkeleton: @Composable BoxScope.(e.b) -> Unit = { AlrorixSkeletonImage(CircleShape) }

/**
 * Picks the dark or light employer placeholder from the current Alrorix theme, so the icon
 * follows the theme the card is rendered in.
 */
internal val iconLogo: @Composable BoxScope.(e.a) -> Unit = {
    val iconRes = if (MagritteDarkThemeChecker.isDark(LocalAlrorixTheme.current)) {
        ResourceIds.employerLogoPlaceholderDark
    } else {
        ResourceIds.employerLogoPlaceholderLight
    }
    AlrorixIcon(
        iconSpec = IconSpec(IconRes(iconRes)),
        modifier = Modifier.size(40.dp)
    )
}

/**
 * The column keeps cards start-aligned, with Space6X padding around them and a Space4X gap between
 * consecutive cards.
 */
@Composable
fun CardPreview() {
    Column(
        modifier = Modifier.paddingAll(AlrorixBaseSpacings.Space6X),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = ArrangementSpacing.spacedBy(Arrangement, AlrorixBaseSpacings.Space4X),
    ) {
        // Baseline card: the untouched sample data, so every field the sample fills is shown.
        NegotiationCard(
            item = sampleNegotiation(),
            negotiationCardCallbacks = NegotiationCardCallbacks(
                onChatIconClicked = {},
                onAddContactsClicked = {},
                onVacancyNameClicked = {},
                onCompanyNameClicked = {},
                onAcceptOfferClicked = {},
            ),
            "",
        )
        // Starts from copy() of the same sample, so only the listed fields differ. It clears the
        // stage tag, last message and action buttons, adds a neutral archive tag with no icon, and
        // sets isArchived, letting the two cards be compared side by side.
        NegotiationCard(
            item = sampleNegotiation().copy(
                stageTag = null,
                lastChatMessage = null,
                actionButtons = emptyList(),
                archiveCell = TagSpec(
                    title = TextResFactory.fromText("Архив"),
                    null,
                    style = TagSpec.Style.Neutral,
                ),
                isArchived = true,
            ),
            negotiationCardCallbacks = NegotiationCardCallbacks(
                onChatIconClicked = {},
                onAddContactsClicked = {},
                onVacancyNameClicked = {},
                onCompanyNameClicked = {},
                onAcceptOfferClicked = {},
            ),
            "",
        )
    }
}
