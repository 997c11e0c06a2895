package searchresult

import ru.hh.applicant.feature.search_vacancy.full.domain.branding.CompetitorVacanciesType
import app.career.CareerAlrorixBannerModel
import cells.base.BaseCell
import com.yandex.mobile.ads.nativeads.NativeAd
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.model.vacancy.corrector.SearchFixes
import ru.hh.applicant.core.model.vacancy.corrector.SearchSuggest
import ru.hh.applicant.feature.search_vacancy.full.domain.hint.Hint

/**
 * One row of the vacancy search results: a found vacancy, or a block placed between the vacancies.
 */
sealed class ResultItem

data class VacancyItem(val vacancy: SmallVacancy) : ResultItem()

data class HintItem(val hint: Hint) : ResultItem()

/** An ad slot: its place among the visible vacancies and the text the ad is asked for. */
data class AdItem(val position: Int, val text: String, val nativeAd: NativeAd? = null) : ResultItem()

/** The found employers block, with how many employers were found. */
data class EmployersItem(val count: Int) : ResultItem()

data class SearchFixesItem(val fixes: SearchFixes) : ResultItem()

data class SearchSuggestItem(val suggest: SearchSuggest) : ResultItem()

data class CareerCellItem(val baseCell: BaseCell) : ResultItem()

data class CareerBannerItem(val banner: CareerAlrorixBannerModel) : ResultItem()

/**
 * Vacancies of other employers for the same search, of the [competitors] layout: [viewedVacancies] are
 * those loaded so far, [hasMore] tells whether the search finds more.
 */
data class CompetitorVacanciesItem(
    val competitors: CompetitorVacanciesType,
    val hasMore: Boolean,
    val viewedVacancies: List<SmallVacancy>,
) : ResultItem()
