/*
 * Builds an EmployerInfoActor for Toothpick by resolving its eight dependencies from the
 * requesting scope and handing them to the constructor in order. Those dependencies are two
 * repositories, five sources and a schedulers provider. All annotation flags return false, so the
 * actor is neither bound to a named scope nor cached between requests.
 */
package ru.hh.applicant.feature.employer_info.domain.feature

import androidx.compose.runtime.internal.StabilityInferred
import connection.ConnectionSource
import deps.AreaSource
import deps.AuthSource
import deps.AutoSearchSource
import deps.HiddenSource
import ru.hh.applicant.feature.employer_info.data.EmployerInfoRepository
import ru.hh.applicant.feature.employer_info.data.EmployerTypeRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
@Suppress("unused", "RedundantVisibilityModifier")
public class EmployerInfoActor__Factory : Factory<EmployerInfoActor> {
  override fun createInstance(scope: Scope): EmployerInfoActor {
    val targetScope = getTargetScope(scope)
    val repository = targetScope.getInstance(EmployerInfoRepository::class.java)
    val connectionSource = targetScope.getInstance(ConnectionSource::class.java)
    val authSource = targetScope.getInstance(AuthSource::class.java)
    val autoSearchSource = targetScope.getInstance(AutoSearchSource::class.java)
    val areaSource = targetScope.getInstance(AreaSource::class.java)
    val schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
    val employerTypeRepository = targetScope.getInstance(EmployerTypeRepository::class.java)
    val hiddenSource = targetScope.getInstance(HiddenSource::class.java)
    // The order mirrors the constructor. employerTypeRepository and hiddenSource come after
    // schedulersProvider, so any change to the constructor signature must be copied here exactly.
    return EmployerInfoActor(repository, connectionSource, authSource, autoSearchSource, areaSource,
        schedulersProvider, employerTypeRepository, hiddenSource)
  }

  /**
   * Returning the given scope means lookups start wherever the actor is requested, not in a fixed
   * annotated scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
