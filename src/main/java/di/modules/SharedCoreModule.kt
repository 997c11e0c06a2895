/*
 * Binds the shared core dependency interfaces, such as dictionaries, data and URI sources,
 * autologin, remote config and experiments, to their mediator implementations as scoped singletons
 * in one Toothpick module. Every binding follows the same bind-to-singleton pattern and is
 * registered when the module is constructed.
 */
package di.modules

import app.settings.userfilter.UserFilterSettings
import autologin.AutologinDeps
import deps.AreaRepositoryDeps
import experiments.ExperimentsDeps
import platformservice.PlatformServiceCommonDeps
import ru.hh.android._mediator.SuggestCityDepsImpl
import ru.hh.android._mediator.shared_core.AutologinDepsImpl
import ru.hh.android._mediator.shared_core.DataSourceDepsImpl
import ru.hh.android._mediator.shared_core.DictionariesDepsImpl
import ru.hh.android._mediator.shared_core.ExperimentsDepsImpl
import ru.hh.android._mediator.shared_core.PlatformServiceCommonDepsImpl
import ru.hh.android._mediator.shared_core.RemoteConfigDepsImpl
import ru.hh.android._mediator.shared_core.SelectInternalDepsImpl
import ru.hh.android._mediator.shared_core.UriSourceDepsImpl
import ru.hh.shared.core.data_source.DataSourceDeps
import ru.hh.shared.core.data_source.UriSourceDeps
import ru.hh.shared.core.remote_config.RemoteConfigDeps
import selectdeps.SelectInternalDeps
import suggestcity.SuggestCityDeps
import toothpick.config.Module

internal class SharedCoreModule : Module() {
    init {
        // UserFilterSettings and the next binding, AreaRepositoryDeps, both point at
        // DictionariesDepsImpl, so that class has to implement both interfaces.
        bind(UserFilterSettings::class.java)
            .to(DictionariesDepsImpl::class.java)
            .singleton()

        bind(AreaRepositoryDeps::class.java)
            .to(DictionariesDepsImpl::class.java)
            .singleton()

        // SuggestCityDepsImpl lives in the root _mediator package, unlike the shared_core
        // implementations around it.
        bind(SuggestCityDeps::class.java)
            .to(SuggestCityDepsImpl::class.java)
            .singleton()

        bind(DataSourceDeps::class.java)
            .to(DataSourceDepsImpl::class.java)
            .singleton()

        bind(UriSourceDeps::class.java)
            .to(UriSourceDepsImpl::class.java)
            .singleton()

        bind(AutologinDeps::class.java)
            .to(AutologinDepsImpl::class.java)
            .singleton()

        bind(RemoteConfigDeps::class.java)
            .to(RemoteConfigDepsImpl::class.java)
            .singleton()

        bind(ExperimentsDeps::class.java)
            .to(ExperimentsDepsImpl::class.java)
            .singleton()

        bind(PlatformServiceCommonDeps::class.java)
            .to(PlatformServiceCommonDepsImpl::class.java)
            .singleton()

        bind(SelectInternalDeps::class.java)
            .to(SelectInternalDepsImpl::class.java)
            .singleton()
    }
}
