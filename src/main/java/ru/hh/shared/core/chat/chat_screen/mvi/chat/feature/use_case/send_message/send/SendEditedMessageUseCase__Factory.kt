/*
 * Builds a SendEditedMessageUseCase for Toothpick. Its only dependency is a
 * BaseEditMessageUseCase, resolved from the given scope.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.send

import toothpick.Factory
import toothpick.Scope

class SendEditedMessageUseCase__Factory : Factory<SendEditedMessageUseCase> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  /**
   * With every flag false, the use case is unscoped and not kept as a singleton or released with a
   * scope.
   */
  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): SendEditedMessageUseCase {
    val targetScope = getTargetScope(scope)
    // BaseEditMessageUseCase is requested by its full class name, the same way as any other
    // binding.
    return SendEditedMessageUseCase(
      targetScope.getInstance(ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.base.BaseEditMessageUseCase::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
