/*
 * Toothpick factory that builds AdvancedMenuDepsImpl from ten dependencies looked up in the target
 * scope. They cover search creation, the user, the resume list, root navigation and UI events, the
 * Play Market applications router, tech support, feature config, resources and employee app
 * redirect analytics. The factory caches nothing, since every annotation flag is false.
 */
package ru.hh.android._mediator.advanced_menu

import appconfig.AppFeatureConfig
import ru.hh.android._mediator.help.TechSupportDispatcher
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.ApplicantRootUiEventPublisher
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.search.creator.SearchCreator
import ru.hh.applicant.feature.auth.core.domain.analytics.EmployeeAppRedirectAnalytics
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.shared.core.data_source.region.PlayMarketApplicationsRouter
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class AdvancedMenuDepsImpl__Factory : Factory<AdvancedMenuDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): AdvancedMenuDepsImpl {
        val targetScope = getTargetScope(scope)
        // Named arguments tie each lookup to its constructor parameter, so the constructor's
        // parameter order can change without touching this call, unlike a positional factory.
        return AdvancedMenuDepsImpl(
            searchCreator = targetScope.getInstance(SearchCreator::class.java),
            userInteractor = targetScope.getInstance(UserInteractor::class.java),
            resumeListPaginationFeature = targetScope.getInstance(ResumeListPaginationFeature::class.java),
            navigationDispatcher = targetScope.getInstance(RootNavigationDispatcher::class.java),
            applicationsRouter = targetScope.getInstance(PlayMarketApplicationsRouter::class.java),
            rootUiEventPublisher = targetScope.getInstance(ApplicantRootUiEventPublisher::class.java),
            techSupportDispatcher = targetScope.getInstance(TechSupportDispatcher::class.java),
            appFeatureConfig = targetScope.getInstance(AppFeatureConfig::class.java),
            resourceSource = targetScope.getInstance(ResourceSource::class.java),
            employeeAppRedirectAnalytics = targetScope.getInstance(EmployeeAppRedirectAnalytics::class.java),
        )
    }

    /**
     * Returning the given scope means the instance is created in whichever scope requests it, and
     * its lookups run there too.
     */
    override fun getTargetScope(scope: Scope) = scope
}
