/*
 * Lets Toothpick build the module-internal ChatPushConverter around a
 * CommonPushNotificationDataRawConverter from the asking scope. With every annotation flag false,
 * each createInstance call makes a new converter that no scope holds, that is no singleton and
 * that is never released.
 */
package ru.hh.shared.core.chat.chat_screen.push

import ru.hh.shared.core.push.data.CommonPushNotificationDataRawConverter
import toothpick.Factory
import toothpick.Scope

internal class ChatPushConverter__Factory : Factory<ChatPushConverter> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ChatPushConverter {
    val scopeWithDeclaringScope = getTargetScope(scope)
    // The raw-data converter is the only dependency, and the scope decides which instance is
    // given.
    val paramrawDataConverter = scopeWithDeclaringScope.getInstance(CommonPushNotificationDataRawConverter::class.java)
        as CommonPushNotificationDataRawConverter
    return ChatPushConverter(paramrawDataConverter)
  }
}
