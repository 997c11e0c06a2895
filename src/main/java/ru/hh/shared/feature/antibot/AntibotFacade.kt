package ru.hh.shared.feature.antibot

import app.antibot.AntibotDepsModule
import app.antibot.AntibotModule
import app.chat.data.ExtendedUserDataSource
import ru.hh.shared.core.di.FeatureFacade

/**
 * The bot protection's entry: its own scope, with the user data source that the app scope binds
 * as its dependencies.
 */
class AntibotFacade : FeatureFacade<ExtendedUserDataSource, AntibotFeatureApi>(
    dependenciesClass = ExtendedUserDataSource::class.java,
    apiClass = AntibotFeatureApi::class.java,
    scopeName = "AntibotScope",
    modulesProvider = { deps -> arrayOf(AntibotDepsModule(deps), AntibotModule()) },
)
