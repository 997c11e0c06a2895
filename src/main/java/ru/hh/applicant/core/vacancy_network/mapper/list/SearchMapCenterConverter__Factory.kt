/*
 * Provides SearchMapCenterConverter to Toothpick, where SearchMapInitConverter's factory asks for
 * it. The converter has no dependencies, so createInstance builds it straight away. getTargetScope
 * passes the scope through, and every annotation flag is false.
 */
package ru.hh.applicant.core.vacancy_network.mapper.list

import toothpick.Factory
import toothpick.Scope

internal class SearchMapCenterConverter__Factory : Factory<SearchMapCenterConverter> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): SearchMapCenterConverter {
    val targetScope = getTargetScope(scope)
    return SearchMapCenterConverter()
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

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
