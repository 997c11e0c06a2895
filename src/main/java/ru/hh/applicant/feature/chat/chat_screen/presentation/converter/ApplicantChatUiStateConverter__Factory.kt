/*
 * Toothpick factory for ApplicantChatUiStateConverter. It resolves nine converters from the given
 * scope and passes them positionally to the constructor. It declares no scope, singleton or
 * releasable behaviour, so each call to createInstance builds a new converter from whatever the
 * scope supplies.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

class ApplicantChatUiStateConverter__Factory : toothpick.Factory<ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantChatUiStateConverter> {
  override fun createInstance(scope: toothpick.Scope): ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantChatUiStateConverter {
    // The scope passed in is used as is, since getTargetScope returns it unchanged.
    val targetScope = getTargetScope(scope)
    // param1 to param9 follow the constructor's parameter order: navigation bar, vacancy,
    // messages, input, quick replies, error, loading, write-block reason, then empty chat.
    val param1 = targetScope.getInstance(ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantChatNavigationBarConverter::class.java)
    val param2 = targetScope.getInstance(ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantChatVacancyUiConverter::class.java)
    val param3 = targetScope.getInstance(ru.hh.shared.core.chat.chat_screen.presentation.converter.messages.ChatMessagesConverter::class.java)
    val param4 = targetScope.getInstance(ru.hh.shared.core.chat.chat_screen.presentation.converter.ChatInputUiConverter::class.java)
    val param5 = targetScope.getInstance(ru.hh.shared.core.chat.chat_screen.presentation.converter.ChatQuickRepliesConverter::class.java)
    val param6 = targetScope.getInstance(ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantChatErrorConverter::class.java)
    val param7 = targetScope.getInstance(ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantChatLoadingConverter::class.java)
    val param8 = targetScope.getInstance(ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantChatWriteBlockReasonConverter::class.java)
    val param9 = targetScope.getInstance(ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantChatEmptyChatConverter::class.java)
    return ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantChatUiStateConverter(param1, param2, param3, param4, param5, param6, param7, param8, param9)
  }

  override fun getTargetScope(scope: toothpick.Scope): toothpick.Scope {
    return scope
  }

  /**
   * This and the following four flags all return false, telling Toothpick the converter has no
   * scope annotation and no singleton or releasable provision.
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
