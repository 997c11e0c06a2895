/*
 * Builds a SendQuickReplyMessageUseCase for Toothpick, resolving its ChatRepository and
 * SchedulersProvider from the scope it is given.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.send

import toothpick.Factory
import toothpick.Scope

class SendQuickReplyMessageUseCase__Factory : Factory<SendQuickReplyMessageUseCase> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  /**
   * All annotation flags are false, so the use case is neither scoped nor a singleton.
   */
  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): SendQuickReplyMessageUseCase {
    val targetScope = getTargetScope(scope)
    // Order of lookups matches the constructor: ChatRepository before SchedulersProvider.
    return SendQuickReplyMessageUseCase(
      targetScope.getInstance(ru.hh.shared.core.chat.data.ChatRepository::class.java),
      targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
