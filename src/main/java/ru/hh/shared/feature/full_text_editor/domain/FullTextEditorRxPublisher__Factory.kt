/*
 * Builds the editor's result publisher for a Toothpick scope; it takes nothing from the scope.
 */
package ru.hh.shared.feature.full_text_editor.domain

import toothpick.Factory
import toothpick.Scope

class FullTextEditorRxPublisher__Factory : Factory<FullTextEditorRxPublisher> {
  /**
   * Each call makes a fresh publisher with no arguments.
   */
  override fun createInstance(scope: Scope): FullTextEditorRxPublisher = FullTextEditorRxPublisher()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
