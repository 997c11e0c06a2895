package ru.hh.chat_loader.presentation

import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.chat_loader.facade.ChatLoaderDeps
import ru.hh.chat_loader.presentation.model.ChatLoaderParams
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * Finds the chat of [params] and opens it. The resume's response to the vacancy with a chat opens
 * that chat; one without asks for its chat. No response or no chat ends in [NoSuchElementException].
 */
@InjectConstructor
class ChatLoaderViewModel(
    private val params: ChatLoaderParams,
    private val deps: ChatLoaderDeps,
    private val schedulers: SchedulersProvider,
) {

    fun openChat(): Completable = findChat()
        .subscribeOn(schedulers.backgroundScheduler())
        .observeOn(schedulers.mainScheduler())
        .doOnSuccess(deps::openChatFromInfo)
        .ignoreElement()

    private fun findChat(): Single<ChatInfo> = when (params) {
        is ChatLoaderParams.LoadByNegotiation -> chatOf(params.negotiationId)
        is ChatLoaderParams.LoadByResumeVacancy -> deps.loadVacancyPage(params.vacancyId).flatMap { page ->
            val negotiation = page.objects.firstOrNull { it.resumeId == params.resumeId }
                ?: throw NoSuchElementException("No response of ${params.resumeId} to the vacancy ${params.vacancyId}")
            negotiation.chatId?.let { Single.just(ChatInfo(it)) } ?: chatOf(negotiation.id)
        }
    }

    private fun chatOf(negotiationId: String): Single<ChatInfo> = deps.loadChatInfo(negotiationId).map { chat ->
        chat.orNull() ?: throw NoSuchElementException("The response $negotiationId has no chat")
    }
}
