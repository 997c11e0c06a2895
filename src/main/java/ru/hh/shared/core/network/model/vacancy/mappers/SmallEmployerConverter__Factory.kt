/*
 * Creates SmallEmployerConverter for Toothpick with the empty constructor. The scope argument goes
 * unused because the converter has no dependencies.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.model.employer.LogoUrls
import ru.hh.shared.core.model.employer.SmallEmployer
import ru.hh.shared.core.network.model.vacancy.SmallEmployerNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.Factory
import toothpick.Scope

class SmallEmployerConverter__Factory : Factory<SmallEmployerConverter> {
  override fun createInstance(scope: Scope): SmallEmployerConverter {
    return SmallEmployerConverter()
  }

  /**
   * Keeps the requesting scope as the target.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Every flag is false. With no scope annotation the binding isn't tied to a scope, and with no
   * singleton or releasable marks each request gets a new converter.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
