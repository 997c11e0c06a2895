/*
 * Builds the competitor-vacancies block for search results. It drops hidden vacancies and
 * vacancies from hidden employers, converts the rest to cards with fixed competitor analytics
 * labels, and decides whether the block appears. The block appears only when a listener is given
 * and the block is either loading or has cards allowed by the experiment flag.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter

import experiments.CompetitorVacanciesExperiment
import app.postback.withPostbackFlag
import ru.hh.applicant.core.model.hhtm.NotApprovedHhtmContext
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.ui.vacancy_card.converter.v2.VacancyCardV2Converter
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancySourceLabel
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.ScopeKeyWithMode
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.competitor_vacancies.CompetitorVacanciesListener
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.competitor_vacancies.VacancySearchCompetitorVacanciesItem
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener
import toothpick.InjectConstructor

@InjectConstructor
class VacancySearchCompetitorVacanciesConverter(
    private val vacancyCardV2Converter: VacancyCardV2Converter,
    private val params: ScopeKeyWithMode
) {
    /**
     * Read once on first use and cached for this converter's lifetime; it gates whether loaded
     * cards count as content.
     */
    private val isCompetitorVacanciesExperimentEnabled by lazy {
        CompetitorVacanciesExperiment().withPostbackFlag()
    }

    fun convert(
        vacancies: List<SmallVacancy>,
        hasMoreVacancies: Boolean,
        inProgress: Boolean,
        hasAuthData: Boolean,
        clickListener: VacancyCardClickListener,
        competitorVacanciesListener: CompetitorVacanciesListener?,
        hhtmContext: BaseHhtmContext,
        onVacancyCardShown: (String, String, String) -> Unit,
    ): VacancySearchCompetitorVacanciesItem? {
        // A vacancy is kept only when neither it nor its employer is hidden; mapNotNull also drops
        // any vacancy that the card converter returns null for.
        val filteredList = vacancies
            .filter { !it.isHidden && !it.employer.isHidden }
            .mapNotNull {
                // Snippets are always off here, and the label arguments are fixed to the
                // competitor-vacancies source so card analytics differ from main results. The
                // wrapper lambda turns null labels into empty strings before calling the caller's
                // callback.
                vacancyCardV2Converter.convert(
                    item = it,
                    clickListener = clickListener,
                    hasAuthData = hasAuthData,
                    isSnippetEnabled = false,
                    hhtmSource = hhtmContext.hhLabel,
                    hhtmLabel = NotApprovedHhtmContext.VACANCIES_IN_OTHER_COMPANIES.hhLabel,
                    sourceLabel = SearchVacancySourceLabel.COMPETITOR_VACANCIES.analyticsLabel,
                    hhtmFromLabel = params.hhtmFromLabel,
                    onVacancyCardShown = { vacancyId, hhtmLabel, hhtmSource ->
                        onVacancyCardShown(vacancyId, hhtmLabel.orEmpty(), hhtmSource.orEmpty())
                    }
                )
            }

        // When the experiment is off this is false even if cards exist, so only inProgress can
        // then show the block.
        val hasVacancies = filteredList.isNotEmpty() && isCompetitorVacanciesExperimentEnabled

        // For example, with a listener and inProgress true, an empty card list still yields an
        // item with empty items; without a listener the result is always null.
        return if (competitorVacanciesListener != null && (inProgress || hasVacancies)) {
            VacancySearchCompetitorVacanciesItem(
                items = filteredList,
                hasMoreVacancies = hasMoreVacancies,
                inProgress = inProgress,
                listener = competitorVacanciesListener,
            )
        } else {
            // Null tells the caller to show no competitor block.
            null
        }
    }
}
