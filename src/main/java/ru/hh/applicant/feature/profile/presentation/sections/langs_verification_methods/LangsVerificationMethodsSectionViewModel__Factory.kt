/*
 * Toothpick factory for LangsVerificationMethodsSectionViewModel. createInstance resolves five
 * arguments from the scope it is given: schedulers, the ProfileFeature, the profile dependencies,
 * the card's analytics and its UI converter. It builds the view model from them. Every annotation
 * query returns false, and getTargetScope returns the scope passed in.
 */
package ru.hh.applicant.feature.profile.presentation.sections.langs_verification_methods

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class `LangsVerificationMethodsSectionViewModel__Factory` : Factory<LangsVerificationMethodsSectionViewModel> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): LangsVerificationMethodsSectionViewModel {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java)
    val param2 = targetScope.getInstance(ru.hh.applicant.feature.profile.domain.ProfileFeature::class.java)
    val param3 = targetScope.getInstance(ru.hh.applicant.feature.profile.facade.ProfileDependencies::class.java)
    val param4 = targetScope.getInstance(ru.hh.applicant.core.ui.skills_verification_card.analytics.DalleNorCardAnalytics::class.java)
    val param5 = targetScope.getInstance(ru.hh.applicant.core.ui.skills_verification_card.converter.DalleNorCardUiConverter::class.java)
    // The arguments are positional, so their order must follow the view model's constructor.
    return LangsVerificationMethodsSectionViewModel(param1, param2, param3, param4, param5)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
