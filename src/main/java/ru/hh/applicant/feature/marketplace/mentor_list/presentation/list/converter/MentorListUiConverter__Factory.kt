/*
 * Makes a new MentorListUiConverter for each request, built around the MentorUiConverter of the
 * requesting scope. With every annotation flag false, Toothpick neither keeps the converter as a
 * singleton nor binds it to a particular scope.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.converter

import ru.hh.applicant.feature.marketplace.core.common.presentation.converter.MentorUiConverter
import toothpick.Factory
import toothpick.Scope

class MentorListUiConverter__Factory : Factory<MentorListUiConverter> {
  override fun createInstance(scope: Scope): MentorListUiConverter =
    MentorListUiConverter(getTargetScope(scope).getInstance(MentorUiConverter::class.java))

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
