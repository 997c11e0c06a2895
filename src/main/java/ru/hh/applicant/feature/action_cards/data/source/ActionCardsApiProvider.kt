/*
 * Builds the action cards' Retrofit API through the shared NetworkApiBuilder; every get() calls
 * createApi again.
 */
package ru.hh.applicant.feature.action_cards.data.source

import javax.inject.Provider
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class ActionCardsApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<ActionCardsApi> {
    override fun get(): ActionCardsApi = apiBuilder.createApi(ActionCardsApi::class)
}
