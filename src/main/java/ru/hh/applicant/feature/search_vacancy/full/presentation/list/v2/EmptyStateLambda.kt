package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable

import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.competitor_vacancies.generateVacancyCardCommonModel
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.vacancy_card.VacancySearchVacancyItem
import ru.hh.applicant.feature.search_vacancy.full.domain.branding.CompetitorVacanciesType
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.placeholder.PlaceholderSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes.Companion.fromString as textOf
import vacancy.search.list.SearchListState

/**
 * Пример пустой выдачи с рекомендованными вакансиями и пустыми обработчиками.
 */
internal val EmptyStateLambda: @Composable () -> Unit = {
    VacancySearchEmptyWithRecs(
        uiState = SearchListState.EmptyWithRecsState(
            title = textOf("Сейчас вакансий нет"),
            message = textOf("Подпишитесь на\u00a0них\u00a0— напишем, когда\u00a0появятся"),
            primaryButtonSpec = PlaceholderSpec.Button(
                state = ButtonSpec.State(
                    label = textOf("Подписаться на вакансии")
                ),
                style = ButtonSpec.Style.Accent,
                size = ButtonSpec.Size.Small
            ),
            secondaryButtonSpec = null,
            loadCompetitorVacanciesInProgress = false,
            competitorVacancies = listOf(
                VacancySearchVacancyItem(generateVacancyCardCommonModel("1")),
                VacancySearchVacancyItem(generateVacancyCardCommonModel("2")),
                VacancySearchVacancyItem(generateVacancyCardCommonModel("3"))
            ),
            showMoreVacanciesButton = true
        ),
        lazyListState = rememberLazyListState(),
        onPlaceholderActionClicked = {},
        onAutoSearchCreatedClicked = {},
        onCompetitorVacanciesShowMoreClick = { _: CompetitorVacanciesType, _: Int -> },
        onHideVacancySwiped = {},
        onCompetitorVacanciesShown = { _: CompetitorVacanciesType, _: Int -> },
    )
}
