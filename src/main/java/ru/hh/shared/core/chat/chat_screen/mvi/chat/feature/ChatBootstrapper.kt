/*
 * Start-up action source for the chat feature: invoking it emits exactly one list-load action,
 * then completes.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature

import app.chat.event.ChatAction
import app.chat.event.ChatListAction
import io.reactivex.Observable
import javax.inject.Inject
import ru.hh.shared.core.rx.SchedulersProvider

class ChatBootstrapper @Inject constructor(
    private val schedulers: SchedulersProvider
) : () -> Observable<ChatAction> {
    /**
     * Emission starts on the background scheduler, and the action reaches subscribers on the main
     * scheduler.
     */
    override fun invoke(): Observable<ChatAction> =
        Observable.fromArray<ChatAction>(ChatListAction.Load())
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
}
