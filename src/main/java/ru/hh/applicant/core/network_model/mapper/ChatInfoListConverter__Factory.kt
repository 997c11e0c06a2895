/*
 * Toothpick factory that builds a new ChatInfoListConverter on each createInstance call, taking
 * nothing from the scope.
 */
package ru.hh.applicant.core.network_model.mapper

import ru.hh.applicant.core.network_model.network.ChatInfoListNetwork
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.Factory
import toothpick.Scope

class ChatInfoListConverter__Factory : Factory<ChatInfoListConverter> {
  override fun createInstance(scope: Scope): ChatInfoListConverter {
    return ChatInfoListConverter()
  }

  /**
   * The instance belongs to whichever scope asks for it, because the class names no scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
