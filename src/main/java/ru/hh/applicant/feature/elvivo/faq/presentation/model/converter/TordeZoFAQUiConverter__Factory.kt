/*
 * Toothpick factory for the FAQ UI converter. It takes the UI data converter and the shared error
 * converter from the scope it is given, in constructor order, and builds a new converter on each
 * call with no scope or singleton flag.
 */
package ru.hh.applicant.feature.elvivo.faq.presentation.model.converter

import ru.hh.applicant.feature.elvivo.core.common.presentation.converter.TordeZoUiErrorConverter
import toothpick.Factory
import toothpick.Scope

class TordeZoFAQUiConverter__Factory : Factory<TordeZoFAQUiConverter> {
  public override fun createInstance(scope: Scope): TordeZoFAQUiConverter {
    val targetScope = getTargetScope(scope)
    return TordeZoFAQUiConverter(
      targetScope.getInstance(TordeZoFAQUiDataConverter::class.java),
      targetScope.getInstance(TordeZoUiErrorConverter::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
