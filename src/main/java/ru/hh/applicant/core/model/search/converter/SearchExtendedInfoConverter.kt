package ru.hh.applicant.core.model.search.converter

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
)
