/*
 * Builds EvaluationListCellsUiConverter for Toothpick from an item converter and
 * EvaluationListAnalytics, both looked up in the requesting scope. The analytics factory caches
 * nothing either, so this converter gets its own analytics instance unless a module binds that
 * type differently.
 */
package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.converter

import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.EvaluationListAnalytics
import toothpick.Factory
import toothpick.Scope

class EvaluationListCellsUiConverter__Factory : Factory<EvaluationListCellsUiConverter> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): EvaluationListCellsUiConverter {
    val targetScope = getTargetScope(scope)
    return EvaluationListCellsUiConverter(
      itemUiModelConverter = targetScope.getInstance(EvaluationItemUiModelConverter::class.java),
      analytics = targetScope.getInstance(EvaluationListAnalytics::class.java),
    )
  }

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
