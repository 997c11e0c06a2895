package ru.hh.shared.core.data_source

/**
 * What the data sources need from the app.
 */
interface DataSourceDeps {

    /**
     * The country site's host, without a scheme.
     */
    fun getDataSourceName(): String
}
