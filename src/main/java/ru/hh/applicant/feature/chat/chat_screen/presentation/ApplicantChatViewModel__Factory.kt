/*
 * Toothpick factory for ApplicantChatViewModel. It resolves each of the thirteen constructor
 * arguments from the scope it is given and passes them in order to a new view model. The scope is
 * returned unchanged as the target scope, and every annotation check answers false. So Toothpick
 * makes a fresh, unscoped view model on each request and keeps none for reuse.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation

import com.github.terrakok.modo.stack.StackNavContainer
import ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantChatUiStateConverter
import ru.hh.shared.core.chat.chat_screen.analytics.ChatScreenShowAnalytics
import ru.hh.shared.core.chat.chat_screen.connection.ChatConnections
import ru.hh.shared.core.chat.chat_screen.mvi.aggregator.ChatAggregator
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.feature.chat.core.ui.ChatCommonUiEventProcessor
import ru.hh.shared.feature.chat.core.ui.handler.ChatDownloadFileHandler
import ru.hh.shared.feature.chat.core.ui.handler.ChatViewClickHandler
import chat.screen.api.ChatNavigator
import ru.hh.shared.core.chat.chat_screen.utils.ChatLinkParser
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

public class ApplicantChatViewModel__Factory : Factory<ApplicantChatViewModel> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): ApplicantChatViewModel {
    // Lookups go through the scope returned by getTargetScope, which here is the requesting one,
    // so every binding must be reachable from it or its parents.
    val targetScope = getTargetScope(scope)
    val schedulers = targetScope.getInstance(SchedulersProvider::class.java) as
        SchedulersProvider
    // ChatParams must be bound in this scope; the view model uses its chatRemoteId when it opens
    // the participant list.
    val chatParams = targetScope.getInstance(ChatParams::class.java) as ChatParams
    val converter = targetScope.getInstance(ApplicantChatUiStateConverter::class.java) as
        ApplicantChatUiStateConverter
    val navigation = targetScope.getInstance(StackNavContainer::class.java) as StackNavContainer
    // The view model subscribes to this aggregator's state and news and disposes it in onCleared.
    val chatAggregator = targetScope.getInstance(ChatAggregator::class.java) as ChatAggregator
    val screenShowAnalytics = targetScope.getInstance(ChatScreenShowAnalytics::class.java) as ChatScreenShowAnalytics
    val chatConnections = targetScope.getInstance(ChatConnections::class.java) as ChatConnections
    // This is bound under ChatDownloadFileHandler; the view model stores it as its news handler.
    val newsHandler = targetScope.getInstance(ChatDownloadFileHandler::class.java) as ChatDownloadFileHandler
    val clickHandler = targetScope.getInstance(ChatViewClickHandler::class.java) as ChatViewClickHandler
    // The view model republishes this processor's events to the screen on the main scheduler.
    val processor = targetScope.getInstance(ChatCommonUiEventProcessor::class.java) as ChatCommonUiEventProcessor
    val resourceSource = targetScope.getInstance(ResourceSource::class.java) as ResourceSource
    val routerSource = targetScope.getInstance(ChatNavigator::class.java) as ChatNavigator
    val linkParser = targetScope.getInstance(ChatLinkParser::class.java) as ChatLinkParser
    // The arguments follow the constructor order: schedulers, params, converter, navigation, aggregator,
    // show analytics, connections, the news and click handlers, the handlers' effects, the resources, the router
    // and the link parser.
    return ApplicantChatViewModel(
        schedulers, chatParams, converter, navigation, chatAggregator, screenShowAnalytics, chatConnections,
        newsHandler, clickHandler, processor, resourceSource, routerSource, linkParser,
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  /**
   * With no singleton flag, each getInstance of the view model builds a new one.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
