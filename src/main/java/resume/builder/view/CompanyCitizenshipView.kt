package resume.builder.view

import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.Single
import suggestion.SuggestionItem
import suggest.CompanySuggestResult
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.model.suggest.citizenship.CitizenshipParams
import region.RegionSuggestResult

/**
 * Pickers come back as fragments for the caller to host. observeChosenItems emits
 * CompanySuggestResult, the same type as ResumeNavigationView.getSuggestResult. searchSuggestions
 * returns a Single: one list per query or an error, and the list may be empty.
 */
interface CompanyCitizenshipView {
  /**
   * Returns company suggest fragment.
   *
   * @param companyName company name
   * @param maxLength max length
   * @return fragment
   */
  fun createCompanySuggest(companyName: String, maxLength: Int): Fragment

  /**
   * Returns instance of the citizenship dialog.
   *
   * @param params list parameters
   * @param hhtmContext context
   * @return fragment
   */
  fun createCitizenshipFragment(
    params: CitizenshipParams,
    hhtmContext: BaseHhtmContext
  ): Fragment

  /**
   * Returns region fragment.
   *
   * @param requestCode request code
   * @param title title
   * @param regionName current region name
   * @param hhtmContext context
   * @param selectCity `true`, if a city is to be selected
   * @return fragment
   */
  fun createRegionFragment(
    requestCode: Int,
    title: String?,
    regionName: String?,
    hhtmContext: BaseHhtmContext,
    selectCity: Boolean,
  ): Fragment

  /**
   * Observes chosen items from lists.
   *
   * @return items observable
   */
  fun observeChosenItems(): Observable<CompanySuggestResult>

  /**
   * Observes search selections from a region dialog.
   *
   * @return search selection
   */
  fun observeSearchSelections(): Observable<RegionSuggestResult>

  /**
   * Search for suggestions
   * @param text query text
   * @return suggestions
   */
  fun searchSuggestions(text: String): Single<List<SuggestionItem>>
}
