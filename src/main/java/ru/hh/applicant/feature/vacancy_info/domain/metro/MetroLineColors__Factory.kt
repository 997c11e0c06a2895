/*
 * Builds the metro line colour source from the MetroInteractor in the given scope. The factory
 * reports no annotations; one shared instance comes from the feature module binding MetroSource to
 * this class as a singleton.
 */
package ru.hh.applicant.feature.vacancy_info.domain.metro

import ru.hh.shared.core.dictionaries.domain.interactor.MetroInteractor
import toothpick.Factory
import toothpick.Scope

class MetroLineColors__Factory : Factory<MetroLineColors> {

  override fun createInstance(scope: Scope): MetroLineColors =
    MetroLineColors(getTargetScope(scope).getInstance(MetroInteractor::class.java))

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
