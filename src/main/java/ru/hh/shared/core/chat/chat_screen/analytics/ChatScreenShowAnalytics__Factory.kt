/*
 * Toothpick factory that fetches ChatParams and AnalyticsSource from the given scope, in
 * constructor order, to build ChatScreenShowAnalytics.
 */
package ru.hh.shared.core.chat.chat_screen.analytics

import ru.hh.shared.core.chat.chat_screen.di.outer.AnalyticsSource
import ru.hh.shared.core.chat.domain.chat.ChatParams
import toothpick.Factory
import toothpick.Scope

internal class ChatScreenShowAnalytics__Factory : Factory<ChatScreenShowAnalytics> {

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * No annotation flag is set, so each call yields a new instance with its own flags, and two
   * injections would not share the once-per-reset state; both dependencies must resolve from the
   * scope passed in, as getTargetScope returns it as is.
   */
  override fun createInstance(scope: Scope): ChatScreenShowAnalytics {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ChatParams::class.java) as ChatParams
    val param2 = targetScope.getInstance(AnalyticsSource::class.java) as AnalyticsSource
    return ChatScreenShowAnalytics(
     param1, param2
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

}
