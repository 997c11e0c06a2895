/*
 * Implements CoreNetworkLanguageDeps over the language switch API and the country code repository,
 * which are both passed in by whoever constructs it.
 */
package ru.hh.android.di.module.mediator

import networkdeps.CoreNetworkLanguageDeps
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.feature.language_switch.facade.LanguageSwitchApi

class CoreNetworkLanguageDepsImpl(
    private val languageSwitchApi: LanguageSwitchApi,
    private val countryCodeRepository: CountryCodeRepository,
) : CoreNetworkLanguageDeps
