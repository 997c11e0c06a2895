/*
 * Toothpick factory for ApplicantChatVacancyUiConverter; the converter has no constructor
 * dependencies, so nothing is resolved from the scope.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

class ApplicantChatVacancyUiConverter__Factory : toothpick.Factory<ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantChatVacancyUiConverter> {
  override fun createInstance(scope: toothpick.Scope): ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantChatVacancyUiConverter {
    // A new converter is built on each call, since every annotation flag below returns false.
    return ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantChatVacancyUiConverter()
  }

  /**
   * Returns the given scope unchanged.
   */
  override fun getTargetScope(scope: toothpick.Scope): toothpick.Scope {
    return scope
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

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
