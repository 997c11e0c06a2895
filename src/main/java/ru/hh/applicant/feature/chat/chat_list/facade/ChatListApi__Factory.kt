/*
 * Creates ChatListApi for Toothpick without resolving anything from the scope. Every annotation
 * flag reports false and getTargetScope returns the given scope, so the instance is bound neither
 * as a singleton nor to a scope.
 */
package ru.hh.applicant.feature.chat.chat_list.facade

import toothpick.Factory
import toothpick.Scope

class ChatListApi__Factory : Factory<ChatListApi> {
  override fun createInstance(scope: Scope): ChatListApi{
     return ChatListApi()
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
