/*
 * Creates ChatBotUiStateConverter for Toothpick. createInstance resolves each of the thirteen
 * dependencies by type from the scope that getTargetScope returns, then passes them to the
 * constructor. Every annotation flag method returns false, so Toothpick treats the converter as
 * unscoped and neither singleton nor releasable, and it does not keep the created instance.
 */
package ru.hh.shared.feature.chat.screen_bot.presentation.converter

import chat.screen.api.ChatStatus
import chatconfig.ChatConfig
import ru.hh.shared.core.chat.chat_screen.presentation.converter.messages.ChatMessagesMerger
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.chat.chat_screen.presentation.converter.ChatInputUiConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatLinkPreviewUiConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatListContentSpacings
import ru.hh.shared.feature.chat.core.ui.converter.ChatOperationsConverter
import ru.hh.shared.core.chat.chat_screen.presentation.converter.ChatQuickRepliesConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatUiEnableNotificationsConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatWriteBlockReasonConverter
import ru.hh.shared.feature.chat.core.ui.converter.message.ChatMessageListUiConverter
import ru.hh.applicant.feature.chat.chat_screen.presentation.menu.ChatMenuActionsFactory
import toothpick.Factory
import toothpick.Scope

public class ChatBotUiStateConverter__Factory : Factory<ChatBotUiStateConverter> {
  public override fun createInstance(scope: Scope): ChatBotUiStateConverter {
    val param1 = getTargetScope(scope).getInstance(ChatConfig::class.java)
    val param2 = getTargetScope(scope).getInstance(ResourceSource::class.java)
    val param3 = getTargetScope(scope).getInstance(ChatStatus::class.java)
    val param4 = getTargetScope(scope).getInstance(ChatMessagesMerger::class.java)
    val param5 = getTargetScope(scope).getInstance(ChatMessageListUiConverter::class.java)
    val param6 = getTargetScope(scope).getInstance(ChatUiEnableNotificationsConverter::class.java)
    val param7 = getTargetScope(scope).getInstance(ChatOperationsConverter::class.java)
    val param8 = getTargetScope(scope).getInstance(ChatListContentSpacings::class.java)
    val param9 = getTargetScope(scope).getInstance(ChatInputUiConverter::class.java)
    val param10 = getTargetScope(scope).getInstance(ChatWriteBlockReasonConverter::class.java)
    val param11 = getTargetScope(scope).getInstance(ChatLinkPreviewUiConverter::class.java)
    val param12 = getTargetScope(scope).getInstance(ChatQuickRepliesConverter::class.java)
    val param13 = getTargetScope(scope).getInstance(ChatMenuActionsFactory::class.java)
    // The arguments are positional: param1 through param13 must follow the constructor's parameter
    // order, from chatConfig to chatMenuActionsFactory.
    return ChatBotUiStateConverter(param1, param2, param3, param4, param5, param6, param7, param8,
        param9, param10, param11, param12, param13)
  }

  /**
   * Returning the given scope means the dependencies come from whichever scope requested the
   * converter, not from a fixed annotated scope.
   */
  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Like the four flag methods after it, this returns false because the class carries none of
   * these Toothpick annotations.
   */
  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
