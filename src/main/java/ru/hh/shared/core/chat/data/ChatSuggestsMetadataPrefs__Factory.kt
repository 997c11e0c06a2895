/*
 * Lets Toothpick build ChatSuggestsMetadataPrefs from the Android Context bound in the requesting
 * scope. Every annotation flag is false, so the preferences wrapper is neither kept as a singleton
 * nor tied to a scope.
 */
package ru.hh.shared.core.chat.data

import toothpick.Factory
import toothpick.Scope

class ChatSuggestsMetadataPrefs__Factory : Factory<ChatSuggestsMetadataPrefs> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ChatSuggestsMetadataPrefs {
    return ChatSuggestsMetadataPrefs(
      scope.getInstance(android.content.Context::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
