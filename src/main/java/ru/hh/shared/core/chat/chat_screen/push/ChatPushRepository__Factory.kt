/*
 * Creates ChatPushRepository for the toothpick injector by looking up each of its six constructor
 * dependencies in the scope it is called with. It passes them in the constructor's parameter
 * order. getTargetScope returns that scope unchanged, and every annotation flag is false, so this
 * factory ties the instance to no particular scope and declares no singleton or releasable
 * handling.
 */
package ru.hh.shared.core.chat.chat_screen.push

import android.content.Context
import chatpush.ChatPushDeps
import chat.screen.api.ChatNavigator
import ru.hh.shared.core.push.notification_ui.NotificationIconProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

internal class ChatPushRepository__Factory : Factory<ChatPushRepository> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Lookups must match the constructor's parameters in type and order. Adding or reordering a
   * parameter needs the same change here, or the casts fail.
   */
  override fun createInstance(scope: Scope): ChatPushRepository {
    val scopeWithDeclaringScope = getTargetScope(scope)
    val paramchatPushConverter =
        scopeWithDeclaringScope.getInstance(ChatPushConverter::class.java) as ChatPushConverter
    val paramContext = scopeWithDeclaringScope.getInstance(Context::class.java) as Context
    val paramresourceSource =
        scopeWithDeclaringScope.getInstance(ResourceSource::class.java) as ResourceSource
    val paramrouterSource = scopeWithDeclaringScope.getInstance(ChatNavigator::class.java) as ChatNavigator
    val paramnotificationIconProvider =
        scopeWithDeclaringScope.getInstance(NotificationIconProvider::class.java) as NotificationIconProvider
    val paramDeps = scopeWithDeclaringScope.getInstance(ChatPushDeps::class.java) as ChatPushDeps
    val repository = ChatPushRepository(paramchatPushConverter, paramContext, paramresourceSource,
        paramrouterSource, paramnotificationIconProvider, paramDeps)
    return repository
  }
}
