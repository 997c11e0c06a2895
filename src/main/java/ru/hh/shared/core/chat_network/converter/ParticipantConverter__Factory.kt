/*
 * Toothpick factory for ParticipantConverter, which takes no dependencies. All scope, singleton
 * and releasable flags are false, so each createInstance call returns a fresh converter.
 */
package ru.hh.shared.core.chat_network.converter

import toothpick.Factory
import toothpick.Scope

class ParticipantConverter__Factory : Factory<ParticipantConverter> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ParticipantConverter = ParticipantConverter()
}
