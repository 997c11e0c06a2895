/*
 * Declares the search filter state contract: Observable streams of suggestions, position changes
 * and employer selection that callers subscribe to, plus setters through which the user's choices
 * are pushed in. Because results come as streams, subscribers must handle values arriving over
 * time rather than a single reply.
 */
package app.search.filter

import io.reactivex.Observable
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchChangeAction
import ru.hh.shared.core.dictionaries.domain.model.Industry
import ru.hh.shared.core.dictionaries.domain.model.ProfessionalRole
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroSearchItem
import ru.hh.shared.core.model.district.District
import ru.hh.shared.core.model.region.Region
import filtermodel.EmployerSelectResult

interface SearchFilterState {
    fun observePositionChange(): Observable<SearchChangeAction>
    fun observeRegionSuggestion(): Observable<List<Region>>
    /**
     * The Alrorix region and district suggestions are separate streams from the plain ones, though
     * each carries the same element type.
     */
    fun observeAlrorixRegionSuggestion(): Observable<List<Region>>
    fun observeProfRolesSuggestion(): Observable<List<ProfessionalRole>>
    fun observeIndustrySuggestion(): Observable<List<Industry>>
    fun observeMetroSuggestion(): Observable<List<MetroSearchItem>>
    fun observeDistrictSuggestion(): Observable<List<District>>
    fun observeAlrorixDistrictSuggestion(): Observable<List<District>>
    fun observeEmployerSelect(): Observable<EmployerSelectResult>

    fun selectRegions(selectedRegions: List<Region>)
    fun selectProfessionalRoles(profRoles: List<ProfessionalRole>)
    fun selectIndustry(industryList: List<Industry>, industry: Industry?)
    /**
     * District and metro selections are keyed by a city id, so each call concerns one city's
     * items.
     */
    fun selectDistricts(cityId: String, selectedDistricts: List<District>)
    fun selectMetroStations(cityId: String, selectedStation: List<MetroSearchItem>)
    fun setPosition(currentPosition: String)
    /**
     * The words set with setKeyword come back here, as text.
     */
    fun observeDiscardWordChange(): Observable<String>
    fun setKeyword(currentWord: String)
    fun setEmployerName(currentEmployerName: String)

    /**
     * Takes a whole Search at once, unlike the per-field setters above.
     */
    fun restoreSearch(search: Search)
}
