package app.search.filter

import io.reactivex.Observable
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchChangeAction
import ru.hh.shared.core.dictionaries.domain.model.Industry
import ru.hh.shared.core.dictionaries.domain.model.ProfessionalRole
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroSearchItem
import ru.hh.shared.core.model.district.District
import ru.hh.shared.core.model.region.Region
import searchcity.SelectedCity

/**
 * Reads are Observables, so callers receive repeated updates, not one value.
 */
interface SearchFilterState {
    fun observeSearch(): Observable<SearchChangeAction>
    fun observeRegions(): Observable<List<Region>>
    fun observeSelectedRegions(): Observable<List<Region>>
    fun observeProfessionalRoles(): Observable<List<ProfessionalRole>>
    fun observeIndustries(): Observable<List<Industry>>
    fun observeMetroStations(): Observable<List<MetroSearchItem>>
    fun observeAvailableDistricts(): Observable<List<District>>
    fun observeSelectedDistricts(): Observable<List<District>>
    fun observeSelectedCity(): Observable<SelectedCity>

    fun selectRegions(selectedRegions: List<Region>)
    fun selectProfessionalRoles(profRoles: List<ProfessionalRole>)
    /**
     * Takes the full industry list plus one optional industry, which may be null.
     */
    fun selectIndustry(industryList: List<Industry>, industry: Industry?)
    /**
     * Districts and metro stations are selected per city, keyed by cityId.
     */
    fun selectDistricts(cityId: String, selectedDistricts: List<District>)
    fun selectMetroStations(cityId: String, selectedStation: List<MetroSearchItem>)
    fun setPosition(currentPosition: String)
    /**
     * Position can be observed; keyword and employer name here are write-only.
     */
    fun observePosition(): Observable<String>
    fun setKeyword(currentWord: String)
    fun setEmployerName(currentEmployerName: String)

    /**
     * Takes a whole Search, unlike the per-field select and set calls.
     */
    fun restoreSearch(search: Search)
}
