/*
 * Builds the empty search result screen that still offers competitor vacancies, as one lazy
 * column. The column starts with a centered placeholder: an icon, a title, a message and two
 * buttons. Below it comes either a loading skeleton or the competitor vacancy cards.
 * VacancySearchEmptyWithRecs reads EmptyWithRecsState and adds items through three LazyListScope
 * extensions. It passes the caller's callbacks on unchanged, except the show-more click, which it
 * wraps so that it carries the VERTICAL type and the current card count.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.search_vacancy.full.domain.branding.CompetitorVacanciesType
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.vacancy_card.VacancySearchVacancyCard
import ru.hh.shared.core.ui.design_system.core.onShown
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.placeholder.AlrorixPlaceholder
import ru.hh.shared.core.ui.alrorix.component.placeholder.PlaceholderSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardUiModel
import vacancy.search.list.SearchListState.EmptyWithRecsState
import strings.SearchStrings

/**
 * Lays out the whole screen in a single LazyColumn that fills the available space. Items are
 * spaced by VacancySearchListDimens.itemsSpacing, with 32dp of padding above the first item and
 * below the last, and the scroll position comes from the caller's lazyListState.
 */
@Composable
fun VacancySearchEmptyWithRecs(
    uiState: EmptyWithRecsState,
    lazyListState: LazyListState,
    onPlaceholderActionClicked: () -> Unit,
    onAutoSearchCreatedClicked: () -> Unit,
    onCompetitorVacanciesShowMoreClick: (CompetitorVacanciesType, Int) -> Unit,
    onHideVacancySwiped: (VacancyCardUiModel) -> Unit,
    onCompetitorVacanciesShown: (CompetitorVacanciesType, Int) -> Unit
) = LazyColumn(
    modifier = Modifier.fillMaxSize(),
    state = lazyListState,
    contentPadding = PaddingValues(vertical = 32.dp),
    verticalArrangement = Arrangement.spacedBy(VacancySearchListDimens.itemsSpacing)
) {
    addPlaceholderItem(
        uiState = uiState,
        onPlaceholderActionClicked = onPlaceholderActionClicked,
        onAutoSearchCreatedClicked = onAutoSearchCreatedClicked
    )
    // The loading flag is checked first, so while loading is in progress only the skeleton is
    // shown, even if competitorVacancies still holds cards. If the flag is off and the list is
    // empty, no branch matches and the placeholder is the only item.
    when {
        uiState.loadCompetitorVacanciesInProgress -> addCompetitorVacanciesSkeleton()
        // The wrapped lambda reads the list size when it is clicked. For example, with 5 cards
        // shown, a click calls onCompetitorVacanciesShowMoreClick(VERTICAL, 5).
        uiState.competitorVacancies.isNotEmpty() -> addCompetitorVacancyItems(
            uiState = uiState,
            onCompetitorVacanciesShowMoreClick = {
                onCompetitorVacanciesShowMoreClick(CompetitorVacanciesType.VERTICAL, uiState.competitorVacancies.size)
            },
            onHideVacancySwiped = onHideVacancySwiped,
            onCompetitorVacanciesShown = onCompetitorVacanciesShown
        )
    }
}

/**
 * Adds one item with the fixed key "placeholder", so it keeps its identity when the items below it
 * change between the skeleton and the cards.
 */
private fun LazyListScope.addPlaceholderItem(
    uiState: EmptyWithRecsState,
    onPlaceholderActionClicked: () -> Unit,
    onAutoSearchCreatedClicked: () -> Unit
) = item(key = "placeholder") {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Draws a 56dp circle filled with background token1, with the icon centered inside it and
        // 24dp of space below it before the title.
        Box(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .size(56.dp)
                .background(color = AlrorixTheme.colors.background.token1, shape = CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            AlrorixIcon(
                spec = IconSpec(
                    iconRes = AlrorixTheme.icons.emptySearchIcon,
                    tint = ComponentIconStyle.Primary
                )
            )
        }
        // Title, message and both button specs come straight from the state. The primary button
        // runs onPlaceholderActionClicked and the secondary button runs
        // onAutoSearchCreatedClicked.
        AlrorixPlaceholder(
            spec = PlaceholderSpec(
                title = PlaceholderSpec.Title(
                    title = TitleSpec.TitleText(text = uiState.title),
                    description = TitleSpec.TitleText(
                        text = uiState.message,
                        style = TitleSpec.TitleText.TitleTextStyle.Secondary
                    )
                ),
                primaryButton = uiState.primaryButtonSpec,
                secondaryButton = uiState.secondaryButtonSpec,
                paddings = SpacingPaddingValues(
                    start = AlrorixBaseSpacings.Space4X,
                    top = AlrorixBaseSpacings.Space0X,
                    end = AlrorixBaseSpacings.Space4X,
                    bottom = AlrorixBaseSpacings.Space8X
                ),
                isCompact = true
            ),
            onPrimaryButtonClick = onPlaceholderActionClicked,
            onSecondaryButtonClick = onAutoSearchCreatedClicked
        )
    }
}

/**
 * Adds, in order, a section label, one card per competitor vacancy and, when the state asks for
 * it, a show-more button.
 */
private fun LazyListScope.addCompetitorVacancyItems(
    uiState: EmptyWithRecsState,
    onCompetitorVacanciesShowMoreClick: () -> Unit,
    onHideVacancySwiped: (VacancyCardUiModel) -> Unit,
    onCompetitorVacanciesShown: (CompetitorVacanciesType, Int) -> Unit
) {
    item(key = "competitorVacanciesLabel") {
        AlrorixText(
            spec = MTextSpec(
                text = TextRes.fromRes(SearchStrings.competitorVacanciesLabel),
                typography = AlrorixTextTypography.SubtitleSemibold2,
                style = MTextSpec.Style.Primary,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .onShown {
                    // Reports the VERTICAL type together with the number of cards in the uiState
                    // this item was built from, for example (VERTICAL, 3) for a three-card list.
                    onCompetitorVacanciesShown(CompetitorVacanciesType.VERTICAL, uiState.competitorVacancies.size)
                },
            overflow = TextOverflow.Ellipsis
        )
    }
    // Copies the list into a local value, so the key and content lambdas index the same list that
    // count was taken from.
    val competitorVacancies = uiState.competitorVacancies
    // Each card is keyed by its vacancyId, so ids must be unique within the list, because
    // LazyColumn does not accept duplicate keys. Because contentType returns null for every index,
    // all cards share one content type.
    items(
        count = competitorVacancies.size,
        key = { index -> competitorVacancies[index].vacancyCardCommonModel.vacancyCardUiModel.vacancyId },
        contentType = { null },
        itemContent = { index -> VacancySearchVacancyCard(competitorVacancies[index], onHideVacancySwiped) }
    )
    // The button depends only on showMoreVacanciesButton and not on how many cards are shown.
    if (uiState.showMoreVacanciesButton) {
        item(key = "showMoreVacanciesButton") {
            AlrorixButton(
                spec = ButtonSpec(
                    state = ButtonSpec.State(
                        label = TextRes.fromRes(SearchStrings.showMoreCompetitorVacancies),
                    ),
                    mode = ButtonSpec.Mode.Secondary,
                    size = ButtonSpec.Size.Medium
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = onCompetitorVacanciesShowMoreClick
            )
        }
    }
}

/**
 * Adds a loading layout of one label item and three card items, each under a key of its own.
 */
private fun LazyListScope.addCompetitorVacanciesSkeleton() {
    item(key = "competitorVacanciesLabelSkeleton", content = PlaceholderLambda)
    repeat(3) {
        // Builds the keys "competitorVacanciesSkeleton 0" through "competitorVacanciesSkeleton 2"
        // from the repeat index, so the three skeleton items never share a key.
        item(key = "competitorVacanciesSkeleton $it", content = SkeletonLambda)
    }
}
