/*
 * Builds CareerRepository for Toothpick. It pulls the network API and the mapper from the given
 * scope, in the same order as the constructor's parameters.
 */
package ru.hh.applicant.feature.career.data

import ru.hh.applicant.feature.career.data.mapper.CareerProfessionLinksMapper
import ru.hh.applicant.feature.career.data.network.CareerNetworkApi
import toothpick.Factory
import toothpick.Scope

class CareerRepository__Factory : Factory<CareerRepository> {
  /**
   * The incoming scope is used as it is, so both dependencies are looked up where the request was
   * made.
   */
  override fun getTargetScope(scope: Scope) = scope

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  /**
   * Every call builds a new repository, because no singleton or scope flag is set. Each dependency
   * is resolved through getInstance on the target scope.
   */
  override fun createInstance(scope: Scope): CareerRepository {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(CareerNetworkApi::class.java)
    val param2 = targetScope.getInstance(CareerProfessionLinksMapper::class.java)
    return CareerRepository(param1, param2)
  }
}
