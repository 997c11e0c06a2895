/*
 * Creates ChatNewsHandlerImpl for the Toothpick container by asking the given scope for each of
 * the six constructor dependencies, in constructor order. The target scope is the scope passed in,
 * and every annotation query answers false. As a result the container treats the class as unscoped
 * and does not keep it as a singleton.
 */
package ru.hh.shared.feature.chat.core.ui.handler

import ru.hh.shared.core.chat.chat_screen.analytics.ChatUnsafeLinkAnalytics
import ru.hh.shared.core.chat.chat_screen.di.outer.RouterSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.chat.core.ui.ChatCommonUiEventProcessor
import ru.hh.shared.feature.chat.core.ui.converter.ChatUnsafeLinkParamsConverter
import toothpick.Factory
import toothpick.Scope

internal class ChatNewsHandlerImpl__Factory : Factory<ChatNewsHandlerImpl> {
  override
  public fun createInstance(scope: Scope): ChatNewsHandlerImpl {
    val targetScope = getTargetScope(scope)
    // Arguments are positional and follow the constructor's parameter list. Adding or reordering a
    // constructor parameter needs the matching lookup change here.
    return ChatNewsHandlerImpl(targetScope.getInstance(ResourceSource::class.java),
        targetScope.getInstance(RouterSource::class.java),
        targetScope.getInstance(ChatCommonUiEventProcessor::class.java),
        targetScope.getInstance(ChatOpenUrlHandler::class.java),
        targetScope.getInstance(ChatUnsafeLinkParamsConverter::class.java),
        targetScope.getInstance(ChatUnsafeLinkAnalytics::class.java))
  }

  override
  /**
   * Lookups run in the caller's scope unchanged.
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
