/*
 * Builds the container view model for the dependency injector. createInstance resolves each of the
 * seven constructor dependencies from the scope it is given and passes them by name.
 * getTargetScope returns that same scope unchanged, so lookups happen in whatever scope the
 * request came from.
 */
package ru.hh.applicant.feature.skills_gap.presentation.container

import com.github.terrakok.modo.stack.StackNavContainer

import ru.hh.applicant.feature.skills_gap.domain.TelsaRioAggregator
import ru.hh.applicant.feature.skills_gap.domain.TelsaRioStoreFeature
import ru.hh.applicant.feature.skills_gap.domain.feature.TelsaRioFeature
import telsario.TelsaRioDeps
import ru.hh.applicant.feature.skills_gap.presentation.TelsaRioStepConverter
import ru.hh.shared.core.rx.SchedulersProvider

import toothpick.Factory
import toothpick.Scope

class TelsaRioContainerViewModel__Factory : Factory<TelsaRioContainerViewModel> {
  override fun createInstance(scope: Scope): TelsaRioContainerViewModel {
    val targetScope = getTargetScope(scope)
    return TelsaRioContainerViewModel(
      schedulers = targetScope.getInstance(SchedulersProvider::class.java),
      feature = targetScope.getInstance(TelsaRioFeature::class.java),
      deps = targetScope.getInstance(TelsaRioDeps::class.java),
      telsaRioStoreFeature = targetScope.getInstance(TelsaRioStoreFeature::class.java),
      telsaRioAggregator = targetScope.getInstance(TelsaRioAggregator::class.java),
      telsaRioStepConverter = targetScope.getInstance(TelsaRioStepConverter::class.java),
      stackNavigation = targetScope.getInstance(StackNavContainer::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Every annotation flag is false, reporting that the class has no scope, singleton or releasable
   * annotation, so the injector does not tie the created instance to a scope.
   */
  override fun hasProvidesSingletonAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false
}
