/*
 * Gives the data-source layer its data source name, read from the network section of the app
 * feature config each time it is asked.
 */
package ru.hh.android._mediator.shared_core

import appconfig.AppFeatureConfig
import ru.hh.shared.core.data_source.DataSourceDeps
import toothpick.InjectConstructor

@InjectConstructor
class DataSourceDepsImpl(
    private val appFeatureConfig: AppFeatureConfig
) : DataSourceDeps {

    override fun getDataSourceName(): String = appFeatureConfig.getNetworkConfig().getDataSourceName()
}
