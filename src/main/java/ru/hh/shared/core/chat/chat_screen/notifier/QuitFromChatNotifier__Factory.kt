/*
 * Lets Toothpick make a QuitFromChatNotifier, which needs nothing from the scope. Every annotation
 * flag is false, so each createInstance call returns a new notifier that is tied to no scope and
 * is never kept as a singleton.
 */
package ru.hh.shared.core.chat.chat_screen.notifier

import toothpick.Factory
import toothpick.Scope

class QuitFromChatNotifier__Factory : Factory<QuitFromChatNotifier> {
  override fun createInstance(scope: Scope): QuitFromChatNotifier{
     return QuitFromChatNotifier()
     }

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope {
      return scope
  }
}
