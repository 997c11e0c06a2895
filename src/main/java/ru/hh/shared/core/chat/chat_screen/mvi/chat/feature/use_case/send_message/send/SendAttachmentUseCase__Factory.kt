/*
 * Builds a SendAttachmentUseCase for Toothpick from four lookups in the given scope:
 * UploadFileRepository, ChatRepository, the Android Context and SchedulersProvider.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.send

import toothpick.Factory
import toothpick.Scope

class SendAttachmentUseCase__Factory : Factory<SendAttachmentUseCase> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  /**
   * None of the flags are set, so each request is treated as unscoped and not as a singleton.
   */
  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): SendAttachmentUseCase {
    val targetScope = getTargetScope(scope)
    // Context is abstract and can't be constructed by Toothpick itself, so a Context binding must
    // be reachable from the scope.
    return SendAttachmentUseCase(
      targetScope.getInstance(ru.hh.shared.core.chat.data.UploadFileRepository::class.java),
      targetScope.getInstance(ru.hh.shared.core.chat.data.ChatRepository::class.java),
      targetScope.getInstance(android.content.Context::class.java),
      targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
