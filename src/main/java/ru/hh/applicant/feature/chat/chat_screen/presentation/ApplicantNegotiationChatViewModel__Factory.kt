/*
 * Builds ApplicantNegotiationChatViewModel for the Toothpick dependency-injection library by
 * looking up each of its twenty constructor dependencies in the scope passed to createInstance.
 * The annotation flags all answer false, so Toothpick treats the view model as unscoped and
 * uncached. Every request then yields a fresh instance wired from whatever bindings that scope can
 * reach.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation

import ru.hh.applicant.feature.chat.chat_screen.di.outer.ApplicantExternalChatActionsSource
import ru.hh.applicant.feature.chat.chat_screen.di.outer.ApplicantFeedbackSource
import ru.hh.applicant.feature.chat.chat_screen.di.outer.ApplicantRateAppSource
import ru.hh.applicant.feature.chat.chat_screen.di.outer.ApplicantRouterSource
import ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantChatExternalActionResultConverter
import ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantNegotiationChatUiStateConverter
import ru.hh.shared.core.chat.chat_screen.analytics.ChatScreenShowAnalytics
import ru.hh.shared.core.chat.chat_screen.connection.ChatConnections
import ru.hh.shared.core.chat.chat_screen.di.outer.AnalyticsSource
import ru.hh.shared.core.chat.chat_screen.di.outer.RouterSource
import ru.hh.shared.core.chat.chat_screen.mvi.aggregator.ChatAggregator
import ru.hh.shared.core.chat.chat_screen.utils.ChatGlideUtils
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.feature.chat.core.ui.ChatCommonUiEventProcessor
import ru.hh.shared.feature.chat.core.ui.converter.ChatStateToParticipantParamsConverter
import ru.hh.shared.feature.chat.core.ui.handler.ChatElementShownHandler
import ru.hh.shared.feature.chat.core.ui.handler.ChatNewsHandler
import ru.hh.shared.feature.chat.core.ui.handler.ChatScrollInfoHolder
import ru.hh.shared.feature.chat.core.ui.handler.ChatViewClickHandler
import toothpick.Factory
import toothpick.Scope

public class ApplicantNegotiationChatViewModel__Factory : Factory<ApplicantNegotiationChatViewModel> {
  /**
   * False means the view model is not tied to a particular scope, which is why getTargetScope can
   * hand back the caller's scope as is.
   */
  override fun hasScopeAnnotation(): Boolean = false

  /**
   * With both singleton flags false, a new view model is built on every request rather than one
   * being kept and reused.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Neither releasable flag is set, so there is no cached instance for Toothpick to drop under
   * memory pressure.
   */
  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  /**
   * Returns the scope unchanged, so dependencies resolve from the scope that asked for the view
   * model.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ApplicantNegotiationChatViewModel {
    val targetScope = getTargetScope(scope)
    // Arguments are positional and must stay in the constructor's parameter order. Two of the
    // twenty have different types but similar roles: RouterSource and ApplicantRouterSource, and
    // AnalyticsSource and ChatScreenShowAnalytics. Swapping them here is caught by the compiler
    // only because their types differ.
    return ApplicantNegotiationChatViewModel(targetScope.getInstance(SchedulersProvider::class.java), targetScope.getInstance(ChatParams::class.java), targetScope.getInstance(ChatAggregator::class.java), targetScope.getInstance(ChatViewClickHandler::class.java), targetScope.getInstance(ApplicantNegotiationChatUiStateConverter::class.java), targetScope.getInstance(ChatStateToParticipantParamsConverter::class.java), targetScope.getInstance(ChatScreenShowAnalytics::class.java), targetScope.getInstance(AnalyticsSource::class.java), targetScope.getInstance(ChatElementShownHandler::class.java), targetScope.getInstance(ChatNewsHandler::class.java), targetScope.getInstance(RouterSource::class.java), targetScope.getInstance(ApplicantRouterSource::class.java), targetScope.getInstance(ApplicantFeedbackSource::class.java), targetScope.getInstance(ApplicantExternalChatActionsSource::class.java), targetScope.getInstance(ApplicantChatExternalActionResultConverter::class.java), targetScope.getInstance(ApplicantRateAppSource::class.java), targetScope.getInstance(ChatCommonUiEventProcessor::class.java), targetScope.getInstance(ChatGlideUtils::class.java), targetScope.getInstance(ChatScrollInfoHolder::class.java), targetScope.getInstance(ChatConnections::class.java))
  }
}
