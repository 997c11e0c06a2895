/*
 * Builds BraleNixViewModel for Toothpick. It reads each of the nine constructor dependencies from
 * the scope it is given and passes them in the constructor's order. All of its annotation flags
 * return false, so the instance is neither a singleton nor bound to a scope. Each call therefore
 * constructs a new view model. That view model holds whatever feature and aggregator instances the
 * scope hands out at that moment.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.presentation

import com.github.terrakok.modo.stack.StackNavContainer

import suggest.contract.SuggestDialogRouter

import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature.ResumeProfileEditAggregator
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.domain.BraleNixFeature
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.presentation.converter.BraleNixUiStateConverter
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.repository.PositionInfoRepository
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

import toothpick.Factory
import toothpick.Scope

class BraleNixViewModel__Factory : Factory<BraleNixViewModel> {
  override fun createInstance(scope: Scope): BraleNixViewModel {
     // The target scope is the scope passed in, so every dependency is looked up there or in its
     // parent scopes.
     val targetScope = getTargetScope(scope)
     val schedulers = targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
     val feature = targetScope.getInstance(BraleNixFeature::class.java) as BraleNixFeature
     val uiConverter = targetScope.getInstance(BraleNixUiStateConverter::class.java) as BraleNixUiStateConverter
     val deps = targetScope.getInstance(SuggestDialogRouter::class.java) as SuggestDialogRouter
     val resourceSource = targetScope.getInstance(ResourceSource::class.java) as ResourceSource
     val positionInfoRepository = targetScope.getInstance(PositionInfoRepository::class.java) as PositionInfoRepository
     val editAggregator = targetScope.getInstance(ResumeProfileEditAggregator::class.java) as ResumeProfileEditAggregator
     val currencyRepository = targetScope.getInstance(CurrencyRepository::class.java) as CurrencyRepository
     val navigation = targetScope.getInstance(StackNavContainer::class.java) as StackNavContainer
     // The argument order must match the constructor's parameter list. Several parameters are
     // interfaces whose types are all different, so a swap would not compile.
     return BraleNixViewModel(schedulers, feature, uiConverter, deps, resourceSource, positionInfoRepository, editAggregator, currencyRepository, navigation)
  }

  /**
   * The view model is not tied to a particular scope, so it is created in whichever scope requests
   * it.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * With no singleton or scope flag set, Toothpick does not cache the result, and each getInstance
   * call constructs a new view model.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
