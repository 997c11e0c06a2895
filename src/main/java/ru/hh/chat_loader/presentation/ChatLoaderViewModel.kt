package ru.hh.chat_loader.presentation

import io.reactivex.Maybe
import location.optional.OptionalSome
import ru.hh.chat_loader.facade.ChatLoaderDeps
import ru.hh.chat_loader.presentation.model.ChatLoaderParams
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The chat loader's work: finds the chat of the response that [params] names and opens it in place
 * of the loader.
 */
@InjectConstructor
class ChatLoaderViewModel(
    private val params: ChatLoaderParams,
    private val deps: ChatLoaderDeps,
    private val schedulers: SchedulersProvider,
) {

    /**
     * The chat found and opened; empty when the response has no chat, an error when it can't be loaded.
     */
    fun loadAndOpenChat(): Maybe<ChatInfo> =
        findChat()
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .doOnSuccess(deps::openChatFromInfo)

    private fun findChat(): Maybe<ChatInfo> = when (params) {
        is ChatLoaderParams.LoadByNegotiation -> deps.loadChatInfo(params.negotiationId)
            .flatMapMaybe { chat -> if (chat is OptionalSome) Maybe.just(chat.value) else Maybe.empty() }

        is ChatLoaderParams.LoadByResumeVacancy -> deps.loadVacancyPage(params.vacancyId)
            .flatMapMaybe { page ->
                page.objects.firstOrNull { it.resumeId == params.resumeId }?.chatId
                    ?.let { Maybe.just(ChatInfo(it)) }
                    ?: Maybe.empty()
            }
    }
}
