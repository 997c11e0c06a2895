/*
 * Toothpick factory for SearchExtendedInfoConverter that resolves each of its thirteen constructor
 * dependencies from the requested scope: region, employment, schedule, professional role,
 * currency, experience, search period, order type, metro and district sources, plus resources, the
 * dictionary interactor and schedulers.
 */
package ru.hh.applicant.core.model.search.converter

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
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class SearchExtendedInfoConverter__Factory : Factory<SearchExtendedInfoConverter> {
    override fun createInstance(scope: Scope): SearchExtendedInfoConverter {
        val parentScope = getTargetScope(scope)

        // Arguments are passed by name, so the order of constructor parameters does not matter
        // here, but any new constructor parameter needs its own lookup in this call.
        return SearchExtendedInfoConverter(
            regionNameSource = parentScope.getInstance(RegionNameSource::class.java),
            employmentSource = parentScope.getInstance(EmploymentSource::class.java),
            scheduleSource = parentScope.getInstance(ScheduleSource::class.java),
            professionalRoleSource = parentScope.getInstance(ProfessionalRoleSource::class.java),
            currencySource = parentScope.getInstance(CurrencySource::class.java),
            resourceSource = parentScope.getInstance(ResourceSource::class.java),
            experienceSource = parentScope.getInstance(ExperienceSource::class.java),
            searchPeriodSource = parentScope.getInstance(SearchPeriodSource::class.java),
            orderTypeSource = parentScope.getInstance(OrderTypeSource::class.java),
            metroSource = parentScope.getInstance(MetroSource::class.java),
            districtSource = parentScope.getInstance(DistrictSource::class.java),
            dictionaryInteractor = parentScope.getInstance(DictionaryInteractor::class.java),
            schedulers = parentScope.getInstance(SchedulersProvider::class.java)
        )
    }

    /**
     * Lookups start in the scope passed in rather than in some parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * All five flags are false, so the converter is not cached as a singleton, not bound to a
     * scope and not marked releasable.
     */
    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
