/*
 * Toothpick factory for MarkerIconGenerator. Each createInstance call takes the Android Context
 * from the scope it receives and builds a new generator. Every annotation flag is false, and
 * getTargetScope returns the scope unchanged.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.map.cluster.render

import toothpick.Factory
import toothpick.Scope

class MarkerIconGenerator__Factory : Factory<MarkerIconGenerator> {
  override fun createInstance(scope: Scope): MarkerIconGenerator {
    val targetScope = getTargetScope(scope)
    return MarkerIconGenerator(targetScope.getInstance(android.content.Context::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
