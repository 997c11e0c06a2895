/*
 * Builds RatingsWizardStepViewModel for the toothpick injection library. Each instance is created
 * from the scope passed in, with its schedulers, feature, UI state converter and deps each looked
 * up from that scope by class and cast to the constructor's parameter type. Every annotation flag
 * reports false, so the view model is treated as neither singleton, releasable nor scoped.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings

import toothpick.Factory
import toothpick.Scope

public class RatingsWizardStepViewModel__Factory : Factory<ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.RatingsWizardStepViewModel> {
  /**
   * Returns the given scope unchanged, so dependencies are resolved from wherever the instance is
   * requested.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Each cast assumes the scope returns an instance of the class it was asked for.
   */
  public override fun createInstance(scope: Scope): ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.RatingsWizardStepViewModel {
    val targetScope = getTargetScope(scope)
    return ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.RatingsWizardStepViewModel(schedulers =
        targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java) as ru.hh.shared.core.rx.SchedulersProvider,
        feature =
        targetScope.getInstance(ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.mvi.RatingsWizardStepFeature::class.java) as ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.mvi.RatingsWizardStepFeature,
        uiStepStateConverter =
        targetScope.getInstance(ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.RatingsWizardStepUiStateConverter::class.java) as ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.RatingsWizardStepUiStateConverter,
        deps =
        targetScope.getInstance(ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.facade.BelnoTiaDeps::class.java) as ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.facade.BelnoTiaDeps)
  }
}
