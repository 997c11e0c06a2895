/*
 * Lets Toothpick create a ChatVacancyClusterConverter. It has no constructor parameters, so the
 * scope is not consulted. All flags are false, so no scoped, singleton or releasable handling
 * applies to it.
 */
package ru.hh.shared.core.chat.data.converter.network

import toothpick.Factory
import toothpick.Scope

class ChatVacancyClusterConverter__Factory : Factory<ChatVacancyClusterConverter> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ChatVacancyClusterConverter = ChatVacancyClusterConverter()
}
