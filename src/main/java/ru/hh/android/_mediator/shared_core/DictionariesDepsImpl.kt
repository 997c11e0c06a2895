package ru.hh.android._mediator.shared_core

import appconfig.AppFeatureConfig
import config.CountryConfig
import app.settings.userfilter.UserFilterSettings
import toothpick.InjectConstructor

@InjectConstructor
class DictionariesDepsImpl(
    private val appFeatureConfig: AppFeatureConfig
) : UserFilterSettings {

    /**
     * Fetched anew for each getter, so included, excluded and enabled are read separately. If the
     * config changes between calls, they may come from different states.
     */
    private fun getDictionaryConfig(): CountryConfig.DictionaryConfig =
        appFeatureConfig.getCountryConfig().getDictionaryConfig()

    override fun getIncluded(): List<String> = getDictionaryConfig().getIncluded()

    override fun getExcluded(): List<String> = getDictionaryConfig().getExcluded()

    override fun isEnabled(): Boolean = getDictionaryConfig().isEnabled()
}
