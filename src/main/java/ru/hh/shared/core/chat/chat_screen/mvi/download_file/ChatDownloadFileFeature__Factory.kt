/*
 * Lets Toothpick build a ChatDownloadFileFeature from the scope that asks. Every annotation flag
 * is false, so createInstance makes a new feature on each call, and that feature is bound to no
 * scope, is not a singleton and is never released.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.download_file

import toothpick.Factory
import toothpick.Scope

class ChatDownloadFileFeature__Factory : Factory<ChatDownloadFileFeature> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * The arguments are passed by position, so Context, ChatNetworkApi and SchedulersProvider must
   * stay in the constructor's order.
   */
  override fun createInstance(scope: Scope): ChatDownloadFileFeature {
    val targetScope = getTargetScope(scope)
    return ChatDownloadFileFeature(
      targetScope.getInstance(android.content.Context::class.java),
      targetScope.getInstance(ru.hh.shared.core.chat.network.api.ChatNetworkApi::class.java),
      targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
