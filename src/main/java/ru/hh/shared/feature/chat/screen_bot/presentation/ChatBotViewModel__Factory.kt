/*
 * Tells Toothpick how to build ChatBotViewModel: each of its thirteen constructor arguments is
 * looked up in the scope it is asked in, in the constructor's order.
 */
package ru.hh.shared.feature.chat.screen_bot.presentation

import chat.screen.api.TelriVo
import ru.hh.shared.core.chat.chat_screen.analytics.ChatScreenShowAnalytics
import ru.hh.shared.core.chat.chat_screen.connection.ChatConnections
import ru.hh.shared.core.chat.chat_screen.mvi.aggregator.ChatAggregator
import ru.hh.shared.core.chat.chat_screen.utils.ChatGlideUtils
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.feature.chat.core.ui.ChatCommonUiEventProcessor
import ru.hh.shared.feature.chat.core.ui.handler.ChatDownloadFileHandler
import ru.hh.shared.feature.chat.core.ui.handler.ChatMessageEventHandler
import ru.hh.shared.feature.chat.core.ui.handler.ChatScrollStateHolder
import ru.hh.shared.feature.chat.core.ui.handler.ChatViewClickHandler
import ru.hh.shared.feature.chat.screen_bot.presentation.converter.ChatBotUiStateConverter
import toothpick.Factory
import toothpick.Scope

class ChatBotViewModel__Factory : Factory<ChatBotViewModel> {
  override fun createInstance(scope: Scope): ChatBotViewModel {
    val targetScope = getTargetScope(scope)
    // The lookups also reach parent scopes. In the bot chat, ChatParams, ChatAggregator and the
    // chat features come from ChatBotScreen's screen scope, where each is a single instance. The
    // view model therefore shares them with anything else built from that scope, and TelriVo and
    // the rest are resolved the same way.
    return ChatBotViewModel(
      targetScope.getInstance(ChatConnections::class.java),
      targetScope.getInstance(SchedulersProvider::class.java),
      targetScope.getInstance(ChatParams::class.java),
      targetScope.getInstance(ChatAggregator::class.java),
      targetScope.getInstance(ChatBotUiStateConverter::class.java),
      targetScope.getInstance(TelriVo::class.java),
      targetScope.getInstance(ChatScreenShowAnalytics::class.java),
      targetScope.getInstance(ChatCommonUiEventProcessor::class.java),
      targetScope.getInstance(ChatViewClickHandler::class.java),
      targetScope.getInstance(ChatMessageEventHandler::class.java),
      targetScope.getInstance(ChatDownloadFileHandler::class.java),
      targetScope.getInstance(ChatGlideUtils::class.java),
      targetScope.getInstance(ChatScrollStateHolder::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All flags are false, so Toothpick keeps no view model itself and each lookup makes a new one;
   * ChatBotScreen remembers the one it gets.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
