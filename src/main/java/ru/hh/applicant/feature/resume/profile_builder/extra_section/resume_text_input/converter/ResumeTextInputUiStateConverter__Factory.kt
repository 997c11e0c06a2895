/*
 * Resolves the converter's only dependency, ResumeTextInputParams, in the exact scope passed in,
 * because getTargetScope returns that scope unchanged, and hands it to the constructor. Every
 * annotation flag is false, so Toothpick treats the converter as unscoped and not a singleton.
 */
package ru.hh.applicant.feature.resume.profile_builder.extra_section.resume_text_input.converter

import ru.hh.applicant.feature.resume.profile_builder.extra_section.resume_text_input.model.ResumeTextInputParams
import toothpick.Factory
import toothpick.Scope

/**
 * Lets Toothpick create ResumeTextInputUiStateConverter from the params bound in the scope.
 */
internal class ResumeTextInputUiStateConverter__Factory : Factory<ResumeTextInputUiStateConverter> {
  override fun createInstance(scope: Scope): ResumeTextInputUiStateConverter {
    val param1 = getTargetScope(scope).getInstance(ResumeTextInputParams::class.java)
    return ResumeTextInputUiStateConverter(param1)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
