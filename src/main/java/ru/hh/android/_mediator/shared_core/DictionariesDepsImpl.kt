/*
 * One object serves two interfaces. As user filter settings, it reads the included list, the
 * excluded list and the enabled flag from the dictionary section of the country config. As area
 * repository deps, it reports whether the current country code is RU. Nothing is cached here, so
 * each call reads the config again.
 */
package ru.hh.android._mediator.shared_core

import appconfig.AppFeatureConfig
import config.CountryConfig
import app.settings.userfilter.UserFilterSettings
import deps.AreaRepositoryDeps
import ru.hh.shared.core.data_source.region.CountryCode
import ru.hh.shared.core.data_source.region.CountryCodeSource
import toothpick.InjectConstructor

@InjectConstructor
class DictionariesDepsImpl(
    private val appFeatureConfig: AppFeatureConfig,
    private val countryCodeSource: CountryCodeSource,
) : UserFilterSettings, AreaRepositoryDeps {

    private fun getDictionaryConfig(): CountryConfig.DictionaryConfig =
        appFeatureConfig.getCountryConfig().getDictionaryConfig()

    override fun getIncluded(): List<String> = getDictionaryConfig().getIncluded()

    override fun getExcluded(): List<String> = getDictionaryConfig().getExcluded()

    override fun isEnabled(): Boolean = getDictionaryConfig().isEnabled()

    /**
     * The code is compared at call time, so any value other than RU gives false.
     */
    override fun isInsideRussia(): Boolean = countryCodeSource.getCurrentCountryCode() == CountryCode.RU
}
