/*
 * Builds a RetrySendAttachmentUseCase for Toothpick by calling its constructor, which takes no
 * arguments.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.retry_send

import toothpick.Factory
import toothpick.Scope

class RetrySendAttachmentUseCase__Factory : Factory<RetrySendAttachmentUseCase> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  /**
   * With all flags false, the use case is unscoped, not a singleton and not releasable.
   */
  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): RetrySendAttachmentUseCase {
    val targetScope = getTargetScope(scope)
    // Nothing is looked up in targetScope, because the constructor has no parameters.
    return RetrySendAttachmentUseCase(
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
