package ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter

import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.core.vacancy_network.VacancyTextQueryConverter
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.data_source.region.CountryHostSource

/**
 * The search state's converter as its factory builds it; nothing in the program asks for it or
 * calls a member of it yet.
 */
class VacancySearchStateConverter(
    private val vacancyTextQueryConverter: VacancyTextQueryConverter,
    private val currencyRepository: CurrencyRepository,
    private val countryCodeRepository: CountryCodeRepository,
    private val countryHostSource: CountryHostSource,
)
