/*
 * Toothpick factory for EvaluationListDepsImpl, which needs three services from the scope: the
 * resume list pagination feature, the root navigation dispatcher and the user interactor.
 * getTargetScope returns the given scope, so all three resolve there, and the false flags leave
 * caching to the binding.
 */
package ru.hh.android._mediator.feedback

import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import toothpick.Factory
import toothpick.Scope

class EvaluationListDepsImpl__Factory : Factory<EvaluationListDepsImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): EvaluationListDepsImpl {
    val targetScope = getTargetScope(scope)
    // Arguments are passed in constructor order, so reordering the constructor means reordering
    // here.
    return EvaluationListDepsImpl(
      targetScope.getInstance(ResumeListPaginationFeature::class.java),
      targetScope.getInstance(RootNavigationDispatcher::class.java),
      targetScope.getInstance(UserInteractor::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
