package ru.hh.shared.feature.chat.participants.presentation

import io.reactivex.Single
import ru.hh.shared.core.chat.domain.participant.ParticipantsParams
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.feature.chat.participants.data.ChatParticipantsNetworkApi
import toothpick.InjectConstructor

/**
 * The participants screen's data: the names of the people in the chat of [params], as the server
 * lists them, loaded in the background and handed over on the main thread.
 */
@InjectConstructor
class ParticipantsViewModel(
    private val params: ParticipantsParams,
    private val apiBuilder: NetworkApiBuilder,
    private val schedulers: SchedulersProvider,
) {

    fun loadParticipantNames(): Single<List<String>> =
        apiBuilder.createApi(ChatParticipantsNetworkApi::class)
            .getParticipants(params.chatId)
            .map { participants -> participants.map { it.name } }
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
}
