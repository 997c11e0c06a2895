/*
 * Builds the empty-result state that also offers competitor vacancies as recommendations. convert
 * first turns the competitor vacancy data into visible cards, then picks one of two layouts. The
 * filtered layout is used when the search has any filter, and the auto-search layout otherwise.
 * Both layouts carry the same loading flag, the same card list and a show-more flag that falls
 * back to false when there is no data. params supplies the hhtmFromLabel given to every card.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2

import strings.SearchStrings
import app.search.ext.hasAnyFilter
import ru.hh.applicant.core.model.hhtm.NotApprovedHhtmContext
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.ui.vacancy_card.converter.v2.VacancyCardV2Converter
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancySourceLabel
import ru.hh.applicant.feature.search_vacancy.full.domain.branding.CompetitorVacanciesFeature
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.ScopeKeyWithMode
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.vacancy_card.VacancySearchVacancyItem
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.placeholder.PlaceholderSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import toothpick.InjectConstructor
import vacancy.search.list.SearchListState
import vacancylist.VacancyListCallbacks
import resource.Resource

@InjectConstructor
class VacancySearchEmptyWithRecStateConverter(
    private val vacancyCardV2Converter: VacancyCardV2Converter,
    private val params: ScopeKeyWithMode
) {

    /**
     * This is the layout for searches without filters. Exactly one button is set:
     * autoSearchAvailable = true gives an accent primary button and no secondary one. False gives
     * a neutral secondary button with an icon and no primary one.
     */
    private fun createAutoSearchState(
        inProgress: Boolean,
        competitorVacancies: List<VacancySearchVacancyItem>,
        hasMoreVacancies: Boolean?,
        autoSearchAvailable: Boolean
    ) = SearchListState.EmptyWithRecsState(
        title = TextRes.fromRes(SearchStrings.emptyWithRecsAutoSearchTitle),
        message = TextRes.fromRes(SearchStrings.emptyWithRecsAutoSearchSubtitle),
        primaryButtonSpec = if (autoSearchAvailable) PlaceholderSpec.Button(
            state = ButtonSpec.State(TextRes.fromRes(SearchStrings.emptyWithRecsAutoSearchButton)),
            style = ButtonSpec.Style.Accent,
            size = ButtonSpec.Size.Small
        ) else null,
        secondaryButtonSpec = if (!autoSearchAvailable) PlaceholderSpec.Button(
            state = ButtonSpec.State(
                TextRes.fromRes(SearchStrings.emptyWithRecsNoAutoSearchButton),
                icon = AlrorixTheme.icons.placeholderButtonIcon
            ),
            style = ButtonSpec.Style.Neutral,
            size = ButtonSpec.Size.Small,
        ) else null,
        loadCompetitorVacanciesInProgress = inProgress,
        competitorVacancies = competitorVacancies,
        showMoreVacanciesButton = hasMoreVacancies ?: false,
    )

    /**
     * This is the layout for filtered searches. It always has an accent primary button and never a
     * secondary one.
     */
    private fun createEmptyState(
        inProgress: Boolean,
        competitorVacancies: List<VacancySearchVacancyItem>,
        hasMoreVacancies: Boolean?
    ) = SearchListState.EmptyWithRecsState(
        title = TextRes.fromRes(SearchStrings.emptyWithRecsFilteredTitle),
        message = TextRes.fromRes(SearchStrings.emptyWithRecsFilteredSubtitle),
        primaryButtonSpec = PlaceholderSpec.Button(
            state = ButtonSpec.State(TextRes.fromRes(SearchStrings.emptyWithRecsFilteredButton)),
            style = ButtonSpec.Style.Accent,
            size = ButtonSpec.Size.Small
        ),
        secondaryButtonSpec = null,
        loadCompetitorVacanciesInProgress = inProgress,
        competitorVacancies = competitorVacancies,
        showMoreVacanciesButton = hasMoreVacancies ?: false
    )

    fun convert(
        searchState: SearchState,
        competitorVacanciesState: Resource<CompetitorVacanciesFeature.State>,
        autoSearchAvailable: Boolean,
        hasAuthData: Boolean,
        isSnippetEnabled: Boolean,
        hhtmContext: BaseHhtmContext,
        listeners: VacancyListCallbacks,
        onVacancyCardShown: (String, String, String) -> Unit
    ): SearchListState {
        // The cards are built before the branch because both layouts need the same list.
        val competitorVacancies = getCompetitorVacancies(competitorVacanciesState, hasAuthData, isSnippetEnabled, hhtmContext, listeners, onVacancyCardShown)

        // When any filter is set, autoSearchAvailable is ignored.
        return if (searchState.hasAnyFilter) {
            // A null hasMore, meaning there is no data yet, becomes false inside the builder,
            // which hides the show-more button.
            createEmptyState(competitorVacanciesState.isLoading, competitorVacancies, competitorVacanciesState.data?.hasMore)
        } else {
            createAutoSearchState(
                competitorVacanciesState.isLoading,
                competitorVacancies,
                competitorVacanciesState.data?.hasMore,
                autoSearchAvailable
            )
        }
    }

    /**
     * Builds the recommendation cards. Without data the result is empty, even while loading, since
     * the loading flag is passed on separately.
     */
    private fun getCompetitorVacancies(
        competitorVacanciesState: Resource<CompetitorVacanciesFeature.State>,
        hasAuthData: Boolean,
        isSnippetEnabled: Boolean,
        hhtmContext: BaseHhtmContext,
        listeners: VacancyListCallbacks,
        onVacancyCardShown: (String, String, String) -> Unit
    ): List<VacancySearchVacancyItem> {
        return competitorVacanciesState.data?.let { state ->
            state.vacancies.mapNotNull { vacancyCardModel ->
                if (vacancyCardModel.isHidden || vacancyCardModel.employer.isHidden) {
                    // A vacancy is left out if it is hidden itself or if its employer is hidden.
                    // The remaining cards keep their order.
                    null
                } else {
                    // Each card gets the competitor-specific hhtm and source labels. The shown
                    // callback is wrapped because the outer callback takes non-null strings, so a
                    // null label or source becomes an empty string.
                    VacancySearchVacancyItem(
                        vacancyCardV2Converter.convert(
                            vacancyCardModel,
                            listeners.vacancyCardClickListener,
                            hasAuthData,
                            isSnippetEnabled = isSnippetEnabled,
                            hhtmSource = hhtmContext.hhLabel,
                            hhtmLabel = NotApprovedHhtmContext.VACANCIES_IN_OTHER_COMPANIES.hhLabel,
                            sourceLabel = SearchVacancySourceLabel.COMPETITOR_VACANCIES.analyticsLabel,
                            hhtmFromLabel = params.hhtmFromLabel,
                            onVacancyCardShown = { vacancyId, hhtmLabel, hhtmSource ->
                                onVacancyCardShown(vacancyId, hhtmLabel.orEmpty(), hhtmSource.orEmpty())
                            }
                        )
                    )
                }
            }
        } ?: emptyList()
    }
}
