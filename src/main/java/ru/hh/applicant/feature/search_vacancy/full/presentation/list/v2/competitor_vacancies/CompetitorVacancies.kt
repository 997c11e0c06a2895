/*
 * Shows the competitor block of the search list from one VacancySearchCompetitorVacanciesItem,
 * reading its items, inProgress and hasMoreVacancies flags on each composition. Both listener
 * events receive CompetitorVacanciesType.VERTICAL and the number of cards held at that moment. The
 * swipe-to-hide callback goes unchanged to every card, so the caller decides what hiding does.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.competitor_vacancies

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.applicant.feature.search_vacancy.full.domain.branding.CompetitorVacanciesType
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.VacancySearchListDimens
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.vacancy_card.VacancySearchVacancyCard
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.vacancy_card.VacancySearchVacancyItem
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix_integration.pagination.AlrorixPaginationLoading
import ru.hh.shared.core.ui.design_system.core.onShown
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardUiModel
import strings.SearchStrings

/**
 * Other employers' vacancies placed in the results: their title (its showing is told to the
 * listener), the cards (swiped away, hidden as the results' cards are), and the button that opens them all; while they load, a loader.
 */
@Composable
fun CompetitorVacancies(
    item: VacancySearchCompetitorVacanciesItem,
    onHideVacancySwiped: (VacancyCardUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The spacing is the list's own item spacing, so the heading, loader, cards and button are
    // spaced like the rest of the results. fillMaxWidth is added on top of whatever modifier the
    // caller passes.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(VacancySearchListDimens.itemSpacing)) {
        // The shown event hangs on the heading, not on the cards, so it fires when the heading
        // becomes visible. The count it sends is items.size at that time, for example 0 if only
        // the loader is up.
        AlrorixText(
            spec = MTextSpec(
                text = TextRes.fromRes(SearchStrings.competitorVacanciesLabel),
                typography = AlrorixTextTypography.SubtitleSemibold2,
            ),
            modifier = Modifier
                .padding(horizontal = VacancySearchListDimens.horizontalPadding)
                .onShown { item.listener.onCompetitorVacanciesShown(CompetitorVacanciesType.VERTICAL, item.items.size) },
        )
        // inProgress and items are independent: the loader sits between the heading and any cards
        // already present rather than replacing them.
        if (item.inProgress) {
            AlrorixPaginationLoading(modifier = Modifier.fillMaxWidth())
        }
        // Cards are emitted in list order with no keys. Wrapping each model in
        // VacancySearchVacancyItem reuses the main results' card composable, swipe handling
        // included.
        item.items.forEach { card ->
            VacancySearchVacancyCard(
                vacancyResultVacancyModel = VacancySearchVacancyItem(card),
                onHideVacancySwiped = onHideVacancySwiped,
            )
        }
        // The button is only composed while hasMoreVacancies is true. Its click reports the same
        // type and current count as the shown event, for example 3 when three cards are listed.
        if (item.hasMoreVacancies) {
            AlrorixButton(
                spec = ButtonSpec(
                    state = ButtonSpec.State(label = TextRes.fromRes(SearchStrings.showMoreCompetitorVacancies)),
                    mode = ButtonSpec.Mode.Secondary,
                    size = ButtonSpec.Size.Medium,
                ),
                onClick = { item.listener.onCompetitorVacanciesClick(CompetitorVacanciesType.VERTICAL, item.items.size) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = VacancySearchListDimens.horizontalPadding),
            )
        }
    }
}
