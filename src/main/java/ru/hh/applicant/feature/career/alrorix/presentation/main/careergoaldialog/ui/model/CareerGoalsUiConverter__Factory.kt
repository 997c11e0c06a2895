/*
 * Toothpick factory that creates CareerGoalsUiConverter through its no-argument constructor in the
 * requesting scope. Every annotation flag is false, so the binding is neither scoped nor a
 * singleton, and each request gets a new instance.
 */
package ru.hh.applicant.feature.career.alrorix.presentation.main.careergoaldialog.ui.model

import toothpick.Factory
import toothpick.Scope

public class CareerGoalsUiConverter__Factory : Factory<CareerGoalsUiConverter> {
  public override fun createInstance(scope: Scope): CareerGoalsUiConverter = CareerGoalsUiConverter()

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false
}
