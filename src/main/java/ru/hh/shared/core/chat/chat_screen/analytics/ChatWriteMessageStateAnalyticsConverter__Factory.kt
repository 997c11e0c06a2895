/*
 * Makes ChatWriteMessageStateAnalyticsConverter for Toothpick with its no-argument constructor, a
 * new instance on every createInstance call.
 */
package ru.hh.shared.core.chat.chat_screen.analytics

import toothpick.Factory
import toothpick.Scope

class ChatWriteMessageStateAnalyticsConverter__Factory : Factory<ChatWriteMessageStateAnalyticsConverter> {
  override fun createInstance(scope: Scope): ChatWriteMessageStateAnalyticsConverter{
     return ChatWriteMessageStateAnalyticsConverter()
     }

  /**
   * The five false flags tell Toothpick the converter has no scope, singleton or releasable
   * annotation, so no scope keeps it.
   */
  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope {
      return scope
  }
}
