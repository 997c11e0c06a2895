package ru.hh.android._mediator.shared_core

import config.AppFeatureConfig
import datasource.DataSourceDeps
import toothpick.InjectConstructor

@InjectConstructor
class DataSourceDepsImpl(
    private val appFeatureConfig: AppFeatureConfig
) : DataSourceDeps {

    /**
     * Read on every call, so this object never holds a stale name.
     */
    override fun getDataSourceName(): String = appFeatureConfig.getNetworkConfig().getDataSourceName()
}
