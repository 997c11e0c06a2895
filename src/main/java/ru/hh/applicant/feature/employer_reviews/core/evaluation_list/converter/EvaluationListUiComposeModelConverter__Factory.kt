/*
 * Lets Toothpick build EvaluationListUiComposeModelConverter. createInstance resolves
 * EvaluationItemUiModelConverter from the scope and passes it to the constructor.
 */
package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.converter

import androidx.compose.runtime.internal.StabilityInferred
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
public class EvaluationListUiComposeModelConverter__Factory : Factory<EvaluationListUiComposeModelConverter> {
  /**
   * Every annotation flag here is false, so the converter is not marked singleton, releasable or
   * scoped.
   */
  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * Returns the requesting scope unchanged, so dependencies come from whichever scope asked.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): EvaluationListUiComposeModelConverter {
    val member: EvaluationItemUiModelConverter = getTargetScope(scope).getInstance(EvaluationItemUiModelConverter::class.java)
    return EvaluationListUiComposeModelConverter(itemUiModelConverter = member)
  }
}
