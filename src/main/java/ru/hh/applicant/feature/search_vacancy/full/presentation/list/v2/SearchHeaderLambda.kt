/*
 * Builds a sample search-results data state and renders it through VacancySearchDataState, with
 * every screen callback left empty. The state holds a found-employers block with 50 new events, a
 * count-and-order row for 65124 results, a search-corrector block and a list with one vacancy
 * card. Nothing in the lambda keeps state except the lazy list state. That state is remembered
 * across recompositions. Taps, swipes and suggestion clicks all fall into no-op lambdas, so the
 * rendered screen does not react to input.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable

import app.applicant.ApplicantStatus
import cardbody.VacancyCardBodyUiModel
import employer.VacancyCardEmployerUiModel
import app.vacancy.VacancyCardHeaderUiModel
import ru.hh.applicant.core.model.vacancy.corrector.SearchFixes
import ru.hh.applicant.core.model.search.SearchCorrector
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.CountAndOrderItem
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.corrector.SearchCorrectorBlock
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.found_employers.FoundEmployersBlock
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.found_employers.FoundEmployersEvent
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.vacancy_card.VacancySearchVacancyItem
import ru.hh.applicant.core.model.vacancy.corrector.SearchSuggest
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListeners
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickModel
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardCommonModel
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardUiModel
import ru.hh.shared.core.vacancy.card.ui.model.employer.MetroUiModel
import ru.hh.shared.core.vacancy.employer_badge.EmployerBadgesUiModel
import vacancy.search.list2.VacancySearchListItem
import vacancy.search.list.SearchListState

/**
 * DataState and VacancySearchDataState both take positional arguments, so their order must match
 * the parameter lists exactly. If two parameters of the same type were swapped, the code would
 * still compile but the values would bind to the wrong slots. This applies to the three trailing
 * Boolean flags and to the several no-argument handlers. The vacancy card gets
 * VacancyCardClickListeners.empty() and VacancyCardClickModel.EMPTY, so its own clicks do nothing
 * either. The FoundEmployersEvent has an empty position and no region ids, and SearchCorrector
 * gets a SearchFixes pair with null as its second argument.
 */
internal val SearchHeaderLambda: @Composable () -> Unit = {
    // Пример состояния с пустыми обработчиками
    VacancySearchDataState(
        SearchListState.DataState(
            FoundEmployersBlock(
                countNewEvents = 50,
                event = FoundEmployersEvent(
                    position = "",
                    regionIds = emptyList(),
                )
            ),
            CountAndOrderItem(65124, "По соотвествию"),
            SearchCorrectorBlock(searchCorrector = SearchCorrector(SearchFixes("Водотель", "Водитель"), null)),
            listOf(
                VacancySearchListItem.Vacancy(
                    VacancySearchVacancyItem(
                        vacancyCardCommonModel = VacancyCardCommonModel(
                            vacancyCardUiModel = VacancyCardUiModel(
                                "",
                                false,
                                false,
                                VacancyCardHeaderUiModel("Сейчас смотрят 53 человека", "Водитель на корпоративный автомобиль", "от 150 000 ₽ на руки", false, true),
                                VacancyCardEmployerUiModel("ООО Ромашка", listOf(EmployerBadgesUiModel.IT_ACCREDITATION), "Москва, Академический", emptyList<MetroUiModel>(), "", false, true, null),
                                VacancyCardBodyUiModel(
                                    74,
                                    "Опыт от 1 года до 3 лет",
                                    "Выплаты раз в неделю",
                                    listOf("Откликнитесь среди первых", "Можно без резюме", "Подработка"),
                                    "Подготовка ресторана к открытию, сервировка стола.",
                                    true,
                                    true,
                                    true,
                                    "Опубликовано сегодня"
                                ),
                                ApplicantStatus.NoSpecificStatus(showResponseButton = true, showContactsButton = true),
                                VacancyCardClickListeners.empty(),
                                VacancyCardClickModel.EMPTY,
                                { _: String, _: String?, _: String? -> }
                            ),
                            brandCoverUiModel = null,
                            requestId = null
                        )
                    )
                )
            ),
            null,
            false,
            false,
            false
        ),
        rememberLazyListState(),
        {},
        {},
        {},
        { _: SearchSuggest -> },
        { _: VacancyCardUiModel -> },
        { _: String, _: String, _: String -> },
        {},
        {},
        { _: FoundEmployersEvent -> },
        { _: String, _: String -> }
    )
}
