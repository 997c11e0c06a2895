/*
 * Supplies VacancySnippetConverter to Toothpick by calling its empty constructor.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.model.vacancy.VacancySnippet
import ru.hh.shared.core.network.model.vacancy.VacancySnippetNetwork
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.Factory
import toothpick.Scope

class VacancySnippetConverter__Factory : Factory<VacancySnippetConverter> {
  override fun createInstance(scope: Scope): VacancySnippetConverter {
    return VacancySnippetConverter()
  }

  /**
   * Returns the scope it was given, which createInstance never reads.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * With no scope annotation and no singleton or releasable flags, each request for the converter
   * gets a new instance.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
