/*
 * Gives Toothpick a way to build InsiderInterviewConverter without looking anything up.
 */
package ru.hh.shared.core.network.model.employer.mappers

import ru.hh.shared.core.model.employer.InsiderInterview
import ru.hh.shared.core.network.model.employer.InsiderInterviewNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.Factory
import toothpick.Scope

class InsiderInterviewConverter__Factory : Factory<InsiderInterviewConverter> {
  /**
   * A new converter for each request, as the class takes no constructor arguments.
   */
  override fun createInstance(scope: Scope): InsiderInterviewConverter {
    return InsiderInterviewConverter()
  }

  /**
   * The converter is built in whatever scope asks for it.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * The false flags mark it as unscoped and not releasable.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
