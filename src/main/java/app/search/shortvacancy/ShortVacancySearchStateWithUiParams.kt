package app.search.shortvacancy

import search.state.ShortVacancySearchState

/**
 * Обертка, которая хранит стейт и дополнительные параметры для отображения
 * списка вакансий.
 */
public data class ShortVacancySearchStateWithUiParams(
    val searchState: ShortVacancySearchState,
    val isSnippetEnabled: Boolean,
)
