package ru.hh.applicant.core.model.search.converter

import android.location.Location
import io.reactivex.Single
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchExtendedInfo
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import source.CurrencySource
import source.DistrictSource
import source.EmploymentSource
import source.ExperienceSource
import source.MetroSource
import source.OrderTypeSource
import source.ProfessionalRoleSource
import source.RegionNameSource
import source.ScheduleSource
import source.SearchPeriodSource

/**
 * Turns a search into the readable names of its fields, each read from its source.
 */
class SearchExtendedInfoConverter(
    private val regionNameSource: RegionNameSource,
    private val employmentSource: EmploymentSource,
    private val scheduleSource: ScheduleSource,
    private val professionalRoleSource: ProfessionalRoleSource,
    private val currencySource: CurrencySource,
    private val resourceSource: ResourceSource,
    private val experienceSource: ExperienceSource,
    private val searchPeriodSource: SearchPeriodSource,
    private val orderTypeSource: OrderTypeSource,
    private val metroSource: MetroSource,
    private val districtSource: DistrictSource,
    private val dictionaryInteractor: DictionaryInteractor,
    private val schedulers: SchedulersProvider,
) {

    /**
     * The names of the search's fields. The field sources serve no names yet, so each list field
     * holds its ids. A search from an employer, a resume or a vacancy is a special one.
     */
    fun convert(searchState: SearchState): SearchExtendedInfo {
        val attributes = listOf(
            searchState.regionIds, searchState.employmentIds, searchState.scheduleIds, searchState.profRolesIds,
            searchState.searchFields, searchState.metroIds, searchState.districtIds, searchState.labels,
            listOf(searchState.salary, searchState.experienceId).filter { it.isNotBlank() },
        ).count { it.isNotEmpty() }
        return SearchExtendedInfo(
            regionNames = searchState.regionIds.joinToString(SEPARATOR),
            employmentNames = searchState.employmentIds.joinToString(SEPARATOR),
            scheduleNames = searchState.scheduleIds.joinToString(SEPARATOR),
            positionHuman = searchState.position,
            isTooManyAttributes = attributes > MAX_SHOWN_ATTRIBUTES,
            radius = searchState.geoBound?.let { bound ->
                FloatArray(1).also {
                    Location.distanceBetween(bound.topLeftLat, bound.topLeftLng, bound.bottomRightLat, bound.bottomRightLng, it)
                }[0] / 2
            } ?: 0f,
            searchFieldsName = searchState.searchFields.joinToString(SEPARATOR),
            profRolesName = searchState.profRolesIds.joinToString(SEPARATOR),
            isSpecialSearch = listOf(searchState.employerId, searchState.resumeId, searchState.vacancyId).any { it.isNotBlank() },
        )
    }

    /**
     * One line of the search's parameters: the position when [withPosition], then salary, regions,
     * employment, schedule and professional roles; empty fields are left out.
     */
    fun convert(search: Search, withPosition: Boolean): Single<String> = Single.fromCallable {
        val state = search.state
        val info = convert(state)
        listOf(
            state.position.takeIf { withPosition }.orEmpty(),
            listOf(state.salary, state.currencyCode).filter { it.isNotBlank() }.joinToString(" ").takeIf { state.salary.isNotBlank() }.orEmpty(),
            info.regionNames, info.employmentNames, info.scheduleNames, info.profRolesName,
        ).filter { it.isNotBlank() }.joinToString(SEPARATOR)
    }.subscribeOn(schedulers.backgroundScheduler())

    /**
     * The parameters a saved search shows under its position.
     */
    fun getSearchParams(search: Search): Single<String> = convert(search, false)

    private companion object {
        const val SEPARATOR = ", "
        const val MAX_SHOWN_ATTRIBUTES = 3
    }
}
