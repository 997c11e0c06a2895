/*
 * Turns the support chat's id into an opened chat. The id is fetched from
 * SupportChatIdStoreFeature on the background scheduler. Then, on the main scheduler, the chat
 * router opens a SUPPORT chat with the params' hhtm context, passing the params'
 * openInRootAfterLoad flag. The Completable drops the id and reports only success or failure.
 */
package ru.hh.shared.feature.chat.support_screen.support_loader

import app.chat.router.ChatRouter
import io.reactivex.Completable
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.feature.chat.support_screen.support_loader.model.SupportLoaderParams
import ru.hh.shared.feature.chat.support_screen.support_loader.mvi.SupportChatIdStoreFeature
import toothpick.InjectConstructor

/**
 * Finds the support chat and opens it through the app's chat router, where [params] say.
 */
@InjectConstructor
class SupportLoaderViewModel(
    private val params: SupportLoaderParams,
    private val chatIdStore: SupportChatIdStoreFeature,
    private val chatRouter: ChatRouter,
    private val schedulers: SchedulersProvider,
) {

    fun openChat(): Completable = chatIdStore.getChatId()
        .subscribeOn(schedulers.backgroundScheduler())
        .observeOn(schedulers.mainScheduler())
        .doOnSuccess { chatId ->
            chatRouter.openChat(ChatParams(chatId, null, params.hhtmFrom, ChatType.SUPPORT), params.openInRootAfterLoad)
        }
        .ignoreElement()
}
