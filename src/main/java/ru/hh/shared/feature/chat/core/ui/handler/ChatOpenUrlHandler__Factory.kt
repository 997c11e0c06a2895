/*
 * Creates ChatOpenUrlHandler for the Toothpick container. It fetches the schedulers provider,
 * router source, resource source and event processor from the given scope, in constructor order.
 * Every annotation query answers false and the target scope is the incoming one, so the handler is
 * not bound as a singleton or to a scope.
 */
package ru.hh.shared.feature.chat.core.ui.handler

import ru.hh.shared.core.chat.chat_screen.di.outer.RouterSource
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.chat.core.ui.ChatCommonUiEventProcessor
import toothpick.Factory
import toothpick.Scope

public class ChatOpenUrlHandler__Factory : Factory<ChatOpenUrlHandler> {
  override
  public fun createInstance(scope: Scope): ChatOpenUrlHandler {
    val targetScope = getTargetScope(scope)
    return ChatOpenUrlHandler(targetScope.getInstance(SchedulersProvider::class.java),
        targetScope.getInstance(RouterSource::class.java),
        targetScope.getInstance(ResourceSource::class.java),
        targetScope.getInstance(ChatCommonUiEventProcessor::class.java))
  }

  override
  /**
   * Dependencies are resolved in the scope the container passes in.
   */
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
