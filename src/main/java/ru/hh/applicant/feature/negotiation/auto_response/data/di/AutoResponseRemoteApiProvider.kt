/*
 * Toothpick provider that makes the auto-response remote API from the injected NetworkApiBuilder.
 */
package ru.hh.applicant.feature.negotiation.auto_response.data.di

import javax.inject.Provider
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.AutoResponseRemoteApi
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class AutoResponseRemoteApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<AutoResponseRemoteApi> {
    /**
     * Calls createApi again on every get(), passing the interface class and null.
     */
    override fun get(): AutoResponseRemoteApi = apiBuilder.createApi(AutoResponseRemoteApi::class, null)
}
