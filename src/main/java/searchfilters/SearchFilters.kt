/*
 * Converts between the stored SearchState and the flatter form the filters screen edits: from
 * builds filters out of a state, and applyTo writes them back over a base state. Lists of named
 * models stand where the state holds only ids. applyTo reduces them to ids again, so a round trip
 * keeps the ids even when the names were never filled in.
 */
package searchfilters

import filtermodel.EmployerSelectResult
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.shared.core.dictionaries.domain.model.Industry
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroSearchItem
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroSearchType
import ru.hh.shared.core.model.district.District
import ru.hh.shared.core.model.region.Region
import ru.hh.shared.feature.suggestions.industry.facade.model.SuggestIndustryResult

/**
 * A search's filters as the filters screen edits them. What the search names only by id (its
 * regions, districts, stations, industries) carries the id as its name until a select names it.
 */
data class SearchFilters(
    val position: String = "",
    val searchFieldIds: List<String> = emptyList(),
    val employer: EmployerSelectResult = EmployerSelectResult("", ""),
    val salary: Salary = Salary(),
    val regions: List<Region> = emptyList(),
    val districts: List<District> = emptyList(),
    val metro: Metro = Metro(),
    val industries: List<SuggestIndustryResult> = emptyList(),
    val experience: String = "",
    val employment: List<String> = emptyList(),
    val schedule: List<String> = emptyList(),
    val period: String = "",
    val labels: List<String> = emptyList(),
    val onlyWithSalary: Boolean = false,
    val discardWords: List<String> = emptyList(),
    val partTime: List<String> = emptyList(),
) {

    /**
     * The amount and its currency, kept as the strings the state holds.
     */
    data class Salary(val value: String = "", val currencyCode: String = "")

    /**
     * The chosen stations, kept as one value so the metro filter is replaced as a whole.
     */
    data class Metro(val items: List<MetroSearchItem> = emptyList())

    /** [base] with these filters in place of its own; what the filters don't hold stays. */
    fun applyTo(base: SearchState): SearchState = base.copy(
        position = position,
        searchFields = searchFieldIds,
        employerId = employer.id,
        employerName = employer.name,
        salary = salary.value,
        currencyCode = salary.currencyCode,
        withSalaryOnly = onlyWithSalary,
        regionIds = regions.map { it.id },
        districtIds = districts.map { it.id },
        metroIds = metro.items.map { it.id },
        industryIds = industries.flatMap { group -> group.industries.map { it.id } },
        experienceId = experience,
        employmentIds = employment,
        scheduleIds = schedule,
        period = period.toIntOrNull() ?: base.period,
        labels = labels,
        discard = discardWords.joinToString(" "),
        partTimes = partTime,
    )

    companion object {

        // Names each region, district, station and industry by its id until a select replaces it.
        // All industry ids go into a single group, which is dropped when there are none, and
        // applyTo flattens any number of groups back into one id list. The discard text is split
        // on spaces with blank pieces removed, so "java  php" becomes two words and comes back as
        // "java php". The period is kept as text; applyTo parses it back, so "30" gives 30, and
        // text that is not a number keeps base.period.
        fun from(state: SearchState): SearchFilters = SearchFilters(
            position = state.position,
            searchFieldIds = state.searchFields,
            employer = EmployerSelectResult(state.employerId, state.employerName),
            salary = Salary(state.salary, state.currencyCode),
            regions = state.regionIds.map { Region(it, it) },
            districts = state.districtIds.map { District(it, it) },
            metro = Metro(state.metroIds.map { MetroSearchItem(it, it, "", MetroSearchType.STATION) }),
            industries = listOf(SuggestIndustryResult(state.industryIds.map { Industry(it, it) }))
                .filter { it.industries.isNotEmpty() },
            experience = state.experienceId,
            employment = state.employmentIds,
            schedule = state.scheduleIds,
            period = state.period.toString(),
            labels = state.labels,
            onlyWithSalary = state.withSalaryOnly,
            discardWords = state.discard.split(' ').filter(String::isNotBlank),
            partTime = state.partTimes,
        )
    }
}
