/*
 * Builds the internal ChatAnalyticsSourceImpl from the scope's ChatScreenApi, passed by position.
 * The source only forwards getCommonAnalytics on each read, so what it reports is whatever
 * ChatScreenApi the scope supplies; all annotation flags are false.
 */
package ru.hh.android._mediator.chat

import toothpick.Factory
import toothpick.Scope

internal class ChatAnalyticsSourceImpl__Factory : Factory<ChatAnalyticsSourceImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ChatAnalyticsSourceImpl {
    val targetScope = getTargetScope(scope)
    return ChatAnalyticsSourceImpl(
      targetScope.getInstance(chat.screen.api.ChatScreenApi::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
