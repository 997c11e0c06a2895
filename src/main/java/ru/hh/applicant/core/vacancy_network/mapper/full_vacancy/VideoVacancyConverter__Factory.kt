/*
 * Constructs a VideoVacancyConverter for Toothpick without reading the scope, since the converter
 * takes no constructor arguments. getTargetScope passes the scope through, and each annotation
 * flag reports false.
 */
package ru.hh.applicant.core.vacancy_network.mapper.full_vacancy

import toothpick.Factory
import toothpick.Scope

class VideoVacancyConverter__Factory : Factory<VideoVacancyConverter> {
  override fun createInstance(scope: Scope): VideoVacancyConverter {
    return VideoVacancyConverter()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
