/*
 * Toothpick factory that builds ApplicantChatNavigationBarConverter by resolving its two
 * constructor dependencies from the scope it is given, with no scope, singleton or releasable
 * binding.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

class ApplicantChatNavigationBarConverter__Factory : toothpick.Factory<ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantChatNavigationBarConverter> {
  override fun createInstance(scope: toothpick.Scope): ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantChatNavigationBarConverter {
    val targetScope = getTargetScope(scope)
    // Dependencies are fetched in constructor order: param1 is the activity converter and param2
    // the menu actions factory.
    val param1 = targetScope.getInstance(ru.hh.shared.core.chat.chat_screen.presentation.converter.ChatParticipantActivityConverter::class.java)
    val param2 = targetScope.getInstance(ru.hh.applicant.feature.chat.chat_screen.presentation.menu.ApplicantChatMenuActionsFactory::class.java)
    return ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantChatNavigationBarConverter(param1, param2)
  }

  override fun getTargetScope(scope: toothpick.Scope): toothpick.Scope {
    // Returns the scope it receives, so dependencies are looked up there.
    return scope
  }

  /**
   * This and the following flags all return false, so Toothpick treats the binding as unscoped and
   * does not cache the created converter.
   */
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
