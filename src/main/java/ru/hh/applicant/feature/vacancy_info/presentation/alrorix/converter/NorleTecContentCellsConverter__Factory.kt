/*
 * Lets Toothpick build NorleTecContentCellsConverter. createInstance resolves the top, body and
 * bottom cell converters from the scope returned by getTargetScope, in that order, and passes them
 * by name. The flag methods all return false, reporting no scope, singleton or releasable
 * annotations.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter

import toothpick.Factory
import toothpick.Scope

/**
 * Builds NorleTecContentCellsConverter from the top, body and bottom converters found in the
 * given scope.
 */
public class NorleTecContentCellsConverter__Factory : Factory<NorleTecContentCellsConverter> {
  override fun createInstance(scope: Scope): NorleTecContentCellsConverter {
    val targetScope = getTargetScope(scope)
    // param1, param2 and param3 map to topCellsConverter, bodyCellsConverter and
    // bottomCellsConverter respectively.
    val param1 = targetScope.getInstance(NorleTecContentTopCellsConverter::class.java)
    val param2 = targetScope.getInstance(NorleTecContentBodyCellsConverter::class.java)
    val param3 = targetScope.getInstance(NorleTecContentBottomCellsConverter::class.java)
    return NorleTecContentCellsConverter(
        topCellsConverter = param1,
        bodyCellsConverter = param2,
        bottomCellsConverter = param3,
    )
  }

  /**
   * Returns the given scope unchanged, so dependencies come from the requesting scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
