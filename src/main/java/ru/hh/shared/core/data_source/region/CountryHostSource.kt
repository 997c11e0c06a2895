/*
 * Maps a host string to its CountryCode and exposes the host name supplied by DataSourceDeps.
 */
package ru.hh.shared.core.data_source.region

import ru.hh.shared.core.data_source.DataSourceDeps
import ru.hh.shared.core.data_source.host.AppHost
import toothpick.InjectConstructor

@InjectConstructor
class CountryHostSource(private val deps: DataSourceDeps) {

    /**
     * Exact string match against the AppHost hosts; any other host, including an empty one, falls
     * back to RU.
     */
    fun getCountryByHost(host: String): CountryCode {
        return when (host) {
            AppHost.RU.host -> CountryCode.RU
            AppHost.KZ.host -> CountryCode.KZ
            AppHost.AZ.host -> CountryCode.AZ
            AppHost.BY.host -> CountryCode.BY
            AppHost.UZ.host -> CountryCode.UZ
            AppHost.GE.host -> CountryCode.GE
            AppHost.KG.host -> CountryCode.KG
            else -> CountryCode.RU
        }
    }

    fun getHost(): String = deps.getDataSourceName()
}
