package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable

import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.competitor_vacancies.GenerateVacancyCardCommonModel
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.vacancy_card.VacancySearchVacancyItem
import ru.hh.applicant.feature.search_vacancy.full.domain.branding.CompetitorVacanciesType
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.placeholder.PlaceholderSpec
import searchstate.VacancySearchListState
import uitext.textOf

/**
 * Пример пустой выдачи с рекомендованными вакансиями и пустыми обработчиками.
 */
internal val EmptyStateLambda: @Composable () -> Unit = {
    VacancySearchEmptyWithRecs(
        state = VacancySearchListState.EmptyWithRecs(
            title = textOf("Сейчас вакансий нет"),
            subtitle = textOf("Подпишитесь на\u00a0них\u00a0— напишем, когда\u00a0появятся"),
            button = PlaceholderSpec.Button(
                button = ButtonSpec.State(
                    text = textOf("Подписаться на вакансии")
                ),
                style = ButtonSpec.Style.Accent,
                size = ButtonSpec.Size.Small
            ),
            icon = null,
            hideButton = false,
            vacancies = listOf(
                VacancySearchVacancyItem(GenerateVacancyCardCommonModel("1")),
                VacancySearchVacancyItem(GenerateVacancyCardCommonModel("2")),
                VacancySearchVacancyItem(GenerateVacancyCardCommonModel("3"))
            ),
            isBookmarkable = true
        ),
        listState = rememberLazyListState(),
        onClearFilters = {},
        onVacancyClick = {},
        onToggleBookmark = { _: CompetitorVacanciesType, _: Int -> },
        onSimilarVacanciesClick = {},
        onToggleSimilarBookmark = { _: CompetitorVacanciesType, _: Int -> },
    )
}
