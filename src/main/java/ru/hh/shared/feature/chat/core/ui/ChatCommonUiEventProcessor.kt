package ru.hh.shared.feature.chat.core.ui

import app.chat.attachments.ChatAttachmentEffect
import events.EventPublisher
import io.reactivex.Observable
import toothpick.InjectConstructor

/**
 * Carries the chat's UI effects from the handlers to the screen's view model (one per chat scope).
 */
@InjectConstructor
class ChatCommonUiEventProcessor : EventPublisher<ChatAttachmentEffect>() {

    fun send(effect: ChatAttachmentEffect) = emit(effect)

    fun observeEvents(): Observable<ChatAttachmentEffect> = asObservable()
}
