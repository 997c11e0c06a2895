/*
 * Builds `ApplicantChatListViewModel` for Toothpick by resolving each of its seven constructor
 * dependencies from the scope passed in. `getTargetScope` returns that scope unchanged, so
 * resolution happens where the request was made. Every annotation flag returns false, so no
 * singleton, releasable or scope binding is reported. Each `createInstance` call constructs a
 * fresh view model.
 */
package ru.hh.applicant.feature.chat.chat_list.presentation

import ru.hh.applicant.feature.chat.chat_list.analytics.ApplicantChatListAnalyticsNew
import ru.hh.applicant.feature.chat.chat_list.facade.ChatListDependencies
import ru.hh.applicant.feature.chat.chat_list.presentation.converter.ChatListUiStateConverter
import ru.hh.shared.core.chat.chat_list.domain.feature.aggregator.ChatListAggregator
import ru.hh.shared.core.push.notification_ui.presentation.NotificationBannerViewModelPlugin
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.framework.converters.SnackErrorMessageConverter

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassNaming", "PackageNaming")
class ApplicantChatListViewModel__Factory : Factory<ApplicantChatListViewModel> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): ApplicantChatListViewModel {
        val targetScope = getTargetScope(scope)
        // Arguments follow the constructor's parameter order, so adding or reordering constructor
        // parameters needs a matching change here.
        return ApplicantChatListViewModel(targetScope.getInstance(SchedulersProvider::class.java),targetScope.getInstance(ChatListAggregator::class.java),targetScope.getInstance(ChatListUiStateConverter::class.java),targetScope.getInstance(ChatListDependencies::class.java),targetScope.getInstance(SnackErrorMessageConverter::class.java),targetScope.getInstance(ApplicantChatListAnalyticsNew::class.java),targetScope.getInstance(NotificationBannerViewModelPlugin::class.java))
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
