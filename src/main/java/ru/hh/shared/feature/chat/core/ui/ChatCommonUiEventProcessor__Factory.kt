/*
 * Toothpick factory for ChatCommonUiEventProcessor, which has no dependencies. It resolves in the
 * scope it is given and reports no scope, singleton or releasable annotation.
 */
package ru.hh.shared.feature.chat.core.ui

import toothpick.Factory
import toothpick.Scope

public class ChatCommonUiEventProcessor__Factory : Factory<ChatCommonUiEventProcessor> {
  override
  /**
   * Each call constructs a new instance; nothing is looked up from the scope.
   */
  public fun createInstance(scope: Scope): ChatCommonUiEventProcessor = ChatCommonUiEventProcessor()

  override
  public fun getTargetScope(scope: Scope): Scope = scope

  override
  public fun hasSingletonAnnotation(): Boolean = false

  override
  public fun hasProvidesSingletonAnnotation(): Boolean = false

  override
  public fun hasProvidesReleasableAnnotation(): Boolean = false

  override
  public fun hasScopeAnnotation(): Boolean = false

  override
  public fun hasReleasableAnnotation(): Boolean = false
}
