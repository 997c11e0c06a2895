/*
 * Builds a ChatListAggregator for Toothpick from six services it looks up in the scope it is
 * given.
 */
package ru.hh.shared.core.chat.chat_list.domain.feature.aggregator

import app.chat.quit.ChatConnectionManager
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import ru.hh.shared.core.chat.data.ChatNotificationsRepository
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.push.notification_ui.NotificationUiManager
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class ChatListAggregator__Factory : Factory<ChatListAggregator> {
  /**
   * Each call looks up the six services and makes a new aggregator, passing them in the order of
   * the constructor's parameters.
   */
  override fun createInstance(scope: Scope): ChatListAggregator {
    val targetScope = getTargetScope(scope)
    return ChatListAggregator(
      targetScope.getInstance(ChatRepository::class.java),
      targetScope.getInstance(AuthInteractor::class.java),
      targetScope.getInstance(NotificationUiManager::class.java),
      targetScope.getInstance(ChatNotificationsRepository::class.java),
      targetScope.getInstance(SchedulersProvider::class.java),
      targetScope.getInstance(ChatConnectionManager::class.java),
    )
  }

  /**
   * Resolves in the caller's own scope, not in a parent scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All five flags are false, so Toothpick neither keeps the aggregator in a scope nor releases
   * it.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
