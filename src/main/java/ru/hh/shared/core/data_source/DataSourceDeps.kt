package ru.hh.shared.core.data_source

/**
 * What the data sources need from the app: the host of the country the app serves.
 */
interface DataSourceDeps {
    fun getHost(): String
}
