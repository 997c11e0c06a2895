/*
 * Creates SendMessageUseCase instances for the Toothpick dependency injection container by
 * resolving its seven collaborators from a scope. createInstance first asks getTargetScope which
 * scope to use, and here that is the scope passed in. Each collaborator is then fetched from that
 * scope by class and passed to the constructor. The annotation flags all return false, so the
 * container is not told to bind the instance to a scope or keep it as a singleton.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message

import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.base.BaseEditMessageUseCase
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.retry_send.RetrySendAttachmentUseCase
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.retry_send.RetrySendMessageUseCase
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.send.SendAttachmentUseCase
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.send.SendEditedMessageUseCase
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.send.SendQuickReplyMessageUseCase
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.send.SendSimpleMessageUseCase

import toothpick.Factory
import toothpick.Scope

@Suppress("CanBePrimaryConstructorProperty", "DEPRECATION", "RedundantVisibilityModifier", "RemoveEmptyPrimaryConstructor")
public class SendMessageUseCase__Factory : Factory<SendMessageUseCase> {
  /**
   * These five flags report no scope, singleton or releasable annotation on SendMessageUseCase, so
   * none of those lifetimes applies to it.
   */
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public constructor() {
  }

  /**
   * Arguments are passed by name, so their order need not match the constructor. Each one is
   * looked up in currentScope by its class and cast to that class.
   */
  public override fun createInstance(scope: Scope): SendMessageUseCase {
    val currentScope = getTargetScope(scope)
    return SendMessageUseCase(
        sendSimpleMessageUseCase = currentScope.getInstance(SendSimpleMessageUseCase::class.java) as SendSimpleMessageUseCase,
        sendQuickReplyMessageUseCase = currentScope.getInstance(SendQuickReplyMessageUseCase::class.java) as SendQuickReplyMessageUseCase,
        sendAttachmentUseCase = currentScope.getInstance(SendAttachmentUseCase::class.java) as SendAttachmentUseCase,
        retrySendMessageUseCase = currentScope.getInstance(RetrySendMessageUseCase::class.java) as RetrySendMessageUseCase,
        retrySendAttachmentUseCase = currentScope.getInstance(RetrySendAttachmentUseCase::class.java) as RetrySendAttachmentUseCase,
        sendEditedMessageUseCase = currentScope.getInstance(SendEditedMessageUseCase::class.java) as SendEditedMessageUseCase,
        baseEditMessageUseCase = currentScope.getInstance(BaseEditMessageUseCase::class.java) as BaseEditMessageUseCase
    )
  }

  /**
   * Returning the given scope unchanged means resolution happens in the scope that requested
   * SendMessageUseCase.
   */
  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
