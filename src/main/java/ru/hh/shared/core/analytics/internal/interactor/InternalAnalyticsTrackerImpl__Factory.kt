/*
 * Toothpick factory for InternalAnalyticsTrackerImpl: createInstance resolves the repository and
 * logger from the scope it is given and builds a new tracker on each call. Every annotation query
 * returns false, so no scope, singleton or releasable handling is declared.
 */
package ru.hh.shared.core.analytics.internal.interactor

import ru.hh.shared.core.analytics.internal.AnalyticsLogger
import ru.hh.shared.core.analytics.internal.repository.InternalAnalyticsRepository
import toothpick.Factory
import toothpick.Scope

class InternalAnalyticsTrackerImpl__Factory : Factory<InternalAnalyticsTrackerImpl> {
  override fun createInstance(scope: Scope): InternalAnalyticsTrackerImpl {
    val targetScope = getTargetScope(scope)
    // Arguments follow the constructor order, repository first and logger second.
    return InternalAnalyticsTrackerImpl(
    	targetScope.getInstance(InternalAnalyticsRepository::class.java) as InternalAnalyticsRepository
    	,targetScope.getInstance(AnalyticsLogger::class.java) as AnalyticsLogger
    )
  }
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
