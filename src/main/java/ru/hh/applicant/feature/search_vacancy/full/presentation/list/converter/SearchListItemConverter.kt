/*
 * Turns a search's mixed result items into adapter cells for the vacancy list, keeping the order
 * they arrive in. convertItems walks the list once and sends each item, by its type, to a private
 * converter. Vacancies go through the shared card converter along with a running position. Native
 * ads become banner cells, while hints, employer counts, query fixes and suggestions become cells
 * whose text is built from string resources. Conversions that give null are left out, and every ad
 * cell reports close, click and impression events through one shared listener that calls the ads
 * analytics object.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter

import ads.cells.AdfoxAdsBannerCell
import ads.cells.AppInstallBannerCell
import ads.cells.ContentBannerCell
import android.text.SpannableString
import android.text.SpannableStringBuilder
import vacancylist.EmployersHasMoreData
import vacancylist.VacancyListCallbacks
import cells.base.BaseCell
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.ClosableNativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAdType
import resources.StringIds
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.vacancy.corrector.SearchSuggest
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardConverter
import ru.hh.applicant.feature.search_vacancy.full.analytics.YandexAdsAnalytics
import ru.hh.applicant.feature.search_vacancy.full.domain.hint.HintType
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.adapter.FoundEmployersCell
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.adapter.SearchFixesCell
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.adapter.SearchSuggestCell
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.cells_framework.plugin.recycler_view_shown_plugin.withOnShownAction
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.android.formatInt
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener
import searchresources.SearchPlurals
import strings.SearchStrings
import searchresult.AdItem
import searchresult.CareerBannerItem
import searchresult.CareerCellItem
import searchresult.CompetitorVacanciesItem
import searchresult.EmployersItem
import searchresult.HintItem
import searchresult.ResultItem
import searchresult.SearchFixesItem
import searchresult.SearchSuggestItem
import searchresult.VacancyItem
import spannable.SpannableUtils
import toothpick.InjectConstructor

/**
 * Apart from its injected dependencies, the only state it keeps is the shared ad listener, so one
 * instance can convert result list after result list without carrying anything over between calls.
 */
@InjectConstructor
class SearchListItemConverter(
    private val resourceSource: ResourceSource,
    private val yandexAdsAnalytics: YandexAdsAnalytics,
    private val hintBannerConverter: HintBannerConverter,
    private val vacancyCardConverter: VacancyCardConverter,
) {

    /**
     * Every ad cell built here gets this same listener, so events from any banner reach the same
     * analytics object. Leaving the application and returning to it are not reported.
     */
    private val adEventListener: ClosableNativeAdEventListener = object : ClosableNativeAdEventListener {
        override fun closeNativeAd() {
            yandexAdsAnalytics.sendCloseEvent()
        }

        override fun onAdClicked() {
            yandexAdsAnalytics.sendAdClickEvent()
        }

        // The impression data is ignored; only the fact that an impression happened is sent.
        override fun onImpression(impressionData: ImpressionData?) {
            yandexAdsAnalytics.sendImpressionEvent()
        }

        override fun onLeftApplication() {
        }

        override fun onReturnedToApplication() {
        }
    }

    /**
     * Gives null when the item has no native ad or its ad type matches none of the branches.
     * Otherwise the chosen banner cell is wrapped so that the shown event is sent through the
     * analytics object.
     */
    private fun convertAdResult(searchResult: AdItem): AdapterItem? {
        val nativeAd = searchResult.nativeAd ?: return null
        val baseCell = when (nativeAd.adType) {
            NativeAdType.CONTENT -> ContentBannerCell(
                nativeAd = searchResult.nativeAd,
                closableNativeAdEventListener = adEventListener,
                settingsClickListener = yandexAdsAnalytics::sendSettingsClickEvent,
            )
            // A media ad with neither a title nor a body gets the Adfox banner cell. If either one
            // is present, for example a title with a null body, it uses the content banner cell
            // instead.
            NativeAdType.MEDIA -> if (searchResult.nativeAd.adAssets.title == null && searchResult.nativeAd.adAssets.body == null) {
                AdfoxAdsBannerCell(
                    nativeAd = searchResult.nativeAd,
                    closableNativeAdEventListener = adEventListener,
                    settingsClickListener = yandexAdsAnalytics::sendSettingsClickEvent,
                )
            } else {
                ContentBannerCell(
                    nativeAd = searchResult.nativeAd,
                    closableNativeAdEventListener = adEventListener,
                    settingsClickListener = yandexAdsAnalytics::sendSettingsClickEvent,
                )
            }
            NativeAdType.APP_INSTALL -> AppInstallBannerCell(
                nativeAd = searchResult.nativeAd,
                closableNativeAdEventListener = adEventListener,
                settingsClickListener = yandexAdsAnalytics::sendSettingsClickEvent,
            )
            else -> null
        }

        // The null from an unmatched ad type passes through here unchanged, so convertItems drops
        // that item.
        return baseCell?.let {
            withOnShownAction(it) {
                yandexAdsAnalytics.sendShownEvent()
            }
        }
    }

    /**
     * The cell receives the search's position text and region ids together with the listener. Its
     * label is a plural string chosen by count and filled with the formatted count.
     */
    private fun convertFoundEmployers(
        count: Int,
        search: Search,
        clickListener: (EmployersHasMoreData) -> Unit,
    ): BaseCell {
        return FoundEmployersCell(
            search.state.position,
            search.state.regionIds,
            resourceSource.getQuantityString(SearchPlurals.foundEmployers, count, formatInt(count)),
            clickListener = clickListener,
        )
    }

    /**
     * Only auto-search hints are converted, and only when autosearch info text is present. Any
     * other hint type, or a null info, gives null and the hint is dropped.
     */
    private fun convertAutosearchHint(
        searchResult: HintItem,
        listeners: VacancyListCallbacks,
        autosearchInfo: String?,
    ): AdapterItem? = if (searchResult.hint.type == HintType.AUTO_SEARCH && autosearchInfo != null) {
        hintBannerConverter.convert(autosearchInfo, listeners)
    } else {
        null
    }

    /**
     * The first line picks its plural form by foundItems and is filled with the count and the
     * fixed query; the second line shows the original query. For example, 12 results give the form
     * for 12, then a line break, then the original-query text.
     */
    private fun convertSearchFixes(searchFixesResult: SearchFixesItem, foundItems: Int): AdapterItem =
        SearchFixesCell(
            text = resourceSource.getQuantityString(SearchPlurals.searchFixesFound, foundItems, foundItems, searchFixesResult.fixes.fixedQuery) +
                "\n" +
                resourceSource.getString(SearchStrings.searchFixesOriginal, searchFixesResult.fixes.originalQuery)
        )

    private fun convertSearchSuggest(
        searchSuggestResult: SearchSuggestItem,
        foundItems: Int,
        currentTitle: String,
        searchSuggestClickListener: (SearchSuggest) -> Unit,
    ): AdapterItem {
        // The order of the appends is the order shown on screen. It runs: the found-vacancies
        // count, the current title, a line break, the suggestion prefix, a clickable link that
        // passes the suggestion to the listener, and finally the suggestion's own vacancy count as
        // a plural.
        val text =
            SpannableStringBuilder().apply {
                append(
                    resourceSource.getQuantityString(StringIds.foundVacancies, foundItems, formatInt(foundItems))
                )
                append(resourceSource.getString(SearchStrings.searchSuggestCurrent, currentTitle))
                appendLine()
                append(resourceSource.getString(SearchStrings.searchSuggestPrefix, searchSuggestResult.suggest.text))
                SpannableUtils.appendClickable(
                    this,
                    textAppend = resourceSource.getString(SearchStrings.searchSuggestLink, searchSuggestResult.suggest.text)
                ) { searchSuggestClickListener(searchSuggestResult.suggest) }
                append(
                    resourceSource.getQuantityString(
                        SearchPlurals.searchSuggestFound,
                        searchSuggestResult.suggest.vacanciesCount,
                        searchSuggestResult.suggest.vacanciesCount,
                    )
                )
            }

        // The builder is frozen into a SpannableString and turned into the serializable form that
        // SearchSuggestCell takes.
        return SearchSuggestCell(SpannableUtils.toSerializable(SpannableString(text)))
    }

    /**
     * A hidden vacancy, or a vacancy whose employer is hidden, gives null and is dropped. It still
     * uses up a position, because the counter in convertItems goes up before this call.
     */
    private fun convertVacancyItem(
        searchResult: VacancyItem,
        clickListener: VacancyCardClickListener,
        vacancyPosition: Int,
        hasAuthData: Boolean,
        isSnippetEnabled: Boolean,
        hhtmContext: BaseHhtmContext,
        onVacancyCardShown: (String, String, String) -> Unit,
    ): AdapterItem? = runIf(!searchResult.vacancy.isHidden && !searchResult.vacancy.employer.isHidden) {
        vacancyCardConverter.convert(
            item = searchResult.vacancy,
            clickListener = clickListener,
            hasAuthData = hasAuthData,
            vacancyPosition = vacancyPosition,
            isSnippetEnabled = isSnippetEnabled,
            hhtmSource = hhtmContext.hhLabel,
            // A card shown before its request id is known reports an empty one.
            onVacancyCardShown = { vacancyId, requestId, hhtmSource -> onVacancyCardShown(vacancyId, requestId.orEmpty(), hhtmSource) },
        )
    }

    /**
     * Returns the result of [action] only when [predicate] holds, otherwise null.
     */
    private fun <T> runIf(predicate: Boolean, action: () -> T): T? = if (predicate) action() else null

    /**
     * The search supplies the item count and position title used by the fix and suggestion cells.
     * The listeners object provides the click handlers for vacancy cards, found employers and
     * suggestions.
     */
    fun convertItems(
        search: Search,
        dataList: List<ResultItem>?,
        listeners: VacancyListCallbacks,
        hasAuthData: Boolean,
        isSnippetEnabled: Boolean,
        autosearchInfo: String?,
        hhtmContext: BaseHhtmContext,
        onVacancyCardShown: (String, String, String) -> Unit,
    ): List<AdapterItem> {
        // Only vacancy items are counted, so positions start at 1 among vacancies alone. If an ad
        // and a hint come before the first vacancy, that vacancy still gets 1, and the next one
        // gets 2 even when the first was hidden.
        var vacancyPosition = 0

        // A null list gives an empty result. Items whose conversion gives null are dropped, and
        // CareerBannerItem and CompetitorVacanciesItem (the new list's blocks) are always dropped. CareerCellItem already holds its cell and passes
        // through unchanged.
        return dataList?.mapNotNull { searchResult ->
            when (searchResult) {
                is VacancyItem -> {
                    // The counter goes up before conversion, so hidden vacancies leave gaps in the
                    // positions that the card converter receives.
                    vacancyPosition++
                    convertVacancyItem(
                        searchResult = searchResult,
                        clickListener = listeners.vacancyCardClickListener,
                        vacancyPosition = vacancyPosition,
                        hasAuthData = hasAuthData,
                        isSnippetEnabled = isSnippetEnabled,
                        hhtmContext = hhtmContext,
                        onVacancyCardShown = onVacancyCardShown,
                    )
                }
                is HintItem -> convertAutosearchHint(searchResult, listeners, autosearchInfo)
                is AdItem -> convertAdResult(searchResult)
                is EmployersItem -> {
                    // Builds a new cell each time from the item's count; the label is not cached
                    // between calls.
                    convertFoundEmployers(
                        count = searchResult.count,
                        search = search,
                        clickListener = listeners.foundEmployersCellClickListener,
                    )
                }
                is CareerCellItem -> searchResult.baseCell
                is SearchFixesItem -> convertSearchFixes(
                    searchFixesResult = searchResult,
                    foundItems = search.info.itemCount,
                )
                is SearchSuggestItem -> convertSearchSuggest(
                    searchSuggestResult = searchResult,
                    foundItems = search.info.itemCount,
                    currentTitle = search.state.position,
                    searchSuggestClickListener = listeners.searchSuggestClickListener,
                )
                is CareerBannerItem, is CompetitorVacanciesItem -> null
            }
        } ?: emptyList()
    }
}
