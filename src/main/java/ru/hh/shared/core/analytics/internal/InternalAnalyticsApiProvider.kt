/*
 * Supplies the internal analytics Retrofit interface through the shared network API builder; each
 * get call asks the builder's createApi again.
 */
package ru.hh.shared.core.analytics.internal

import javax.inject.Provider
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class InternalAnalyticsApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<InternalAnalyticsApi> {
    override fun get(): InternalAnalyticsApi = apiBuilder.createApi(InternalAnalyticsApi::class)
}
