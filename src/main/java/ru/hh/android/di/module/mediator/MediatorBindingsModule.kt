/*
 * Registers Toothpick bindings that map interfaces used by feature modules to their
 * implementations. Every binding is declared in the init block, so it exists as soon as the module
 * is constructed and installed in a scope. Most bindings are marked singleton(). Several
 * interfaces resolve to one class: AuthSourceImpl, and SearchStateMediator for the search filter
 * sources.
 */
package ru.hh.android.di.module.mediator

import applicantdeps.AuthLinkDeps
import applicantdeps.VeldeRaSource
import applicantdeps.SyncDictionaryDeps
import coresources.AuthSource
import coresources.ConnectionSlowdownSource
import vacancy.contracts.FavoriteStatus
import networkdeps.CoreNetworkLanguageDeps
import pushauth.PushAuthSource
import remoteconfig.RemoteConfigSource
import ru.hh.android.di.module.mediator.elvivo.VeldeRaSourceImpl
import ru.hh.applicant.core.model.search.converter.SearchExtendedInfoConverter
import ru.hh.applicant.feature.worknear.repository.UserLocationProjectionRepository
import ru.hh.applicant.feature.worknear.repository.UserLocationProjectionRepositoryImpl
import source.CurrencySource
import source.DistrictSource
import source.EmploymentSource
import source.ExperienceSource
import source.MetroSource
import source.OrderTypeSource
import source.ProfessionalRoleSource
import source.RegionNameSource
import source.ScheduleSource
import source.SearchPeriodSource
import source.SearchStateUrlConverter
import toothpick.config.Module
import toothpick.ktp.binding.bind
import webviewdeps.CoreWebViewDeps

class MediatorBindingsModule : Module() {
    /**
     * Implementations named without an import, such as ConnectionSlowdownSourceImpl, must be
     * classes in this same package.
     */
    init {
        bind<UserLocationProjectionRepository>().to<UserLocationProjectionRepositoryImpl>().singleton()
        bind<ConnectionSlowdownSource>().to<ConnectionSlowdownSourceImpl>().singleton()
        bind<CoreNetworkLanguageDeps>().to<CoreNetworkLanguageDepsImpl>().singleton()
        bind<CoreWebViewDeps>().to<CoreWebViewDepsImpl>().singleton()
        bind<UserAutoLoginInteractor>().to<UserAutoLoginInteractorImpl>().singleton()
        bind<PushAuthSource>().to<PushAuthSourceImpl>().singleton()

        // AuthSourceImpl serves AuthSource, FavoriteStatus and the resume list's AuthSource.
        bind<AuthSource>().to<AuthSourceImpl>().singleton()
        bind<FavoriteStatus>().to<AuthSourceImpl>().singleton()
        // The qualified name is needed because AuthSource is already imported from coresources.
        // This is a different interface with the same simple name.
        bind<resumelist.AuthSource>().to<AuthSourceImpl>().singleton()

        // Binding a class to itself with singleton() means Toothpick returns one instance per
        // scope when the concrete type is injected.
        bind<SearchExtendedInfoConverter>().to<SearchExtendedInfoConverter>().singleton()

        bind<SearchStateMediator>().to<SearchStateMediator>().singleton()
        bind<EmploymentSource>().to<SearchStateMediator>().singleton()
        bind<RegionNameSource>().to<SearchStateMediator>().singleton()
        bind<ScheduleSource>().to<SearchStateMediator>().singleton()
        bind<ProfessionalRoleSource>().to<SearchStateMediator>().singleton()
        bind<CurrencySource>().to<SearchStateMediator>().singleton()
        bind<ExperienceSource>().to<SearchStateMediator>().singleton()
        bind<OrderTypeSource>().to<SearchStateMediator>().singleton()
        bind<SearchPeriodSource>().to<SearchStateMediator>().singleton()
        bind<MetroSource>().to<SearchStateMediator>().singleton()
        bind<DistrictSource>().to<SearchStateMediator>().singleton()
        // The URL converter is served by SearchStateMigrationMediator, not by SearchStateMediator
        // like the filter sources above.
        bind<SearchStateUrlConverter>().to<SearchStateMigrationMediator>().singleton()

        bind<RemoteConfigSource>().to<RemoteConfigSourceImpl>().singleton()

        bind<VeldeRaSource>().to<VeldeRaSourceImpl>().singleton()
        bind<AuthLinkDeps>().to<AuthLinkDepsImpl>().singleton()
        bind<SyncDictionaryDeps>().to<SyncDictionaryDepsImpl>().singleton()
        // Unlike the bindings above, this one is not marked singleton(), so this module does not
        // cache the instance per scope.
        bind<ShareTextSource>().to<ShareTextSourceImpl>()
    }
}
