/*
 * Registers region-related data sources in a Toothpick module so they can be injected. Each
 * interface is bound to its implementation as a singleton, so one shared instance serves its
 * scope.
 */
package region.di

import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.data_source.region.CountryCodeSourceImpl
import ru.hh.shared.core.data_source.region.CountryHostSource
import ru.hh.shared.core.data_source.region.LanguageSourceImpl
import ru.hh.shared.core.data_source.region.PackageSource
import ru.hh.shared.core.data_source.region.PackageSourceImpl
import ru.hh.shared.core.data_source.region.PlayMarketApplicationsRouter
import ru.hh.shared.core.data_source.region.PlayMarketApplicationsRouterImpl
import ru.hh.shared.core.data_source.region.StringPairProvider
import ru.hh.shared.core.data_source.region.UriSource
import toothpick.config.Module
import toothpick.ktp.binding.bind

class RegionDiModule : Module() {
    init {
        bind<PackageSource>().toClass<PackageSourceImpl>().singleton()
        bind<CountryCodeRepository>().toClass<CountryCodeSourceImpl>().singleton()
        // Bound without toClass, so Toothpick builds CountryHostSource itself and it must be a
        // concrete class.
        bind<CountryHostSource>().singleton()
        bind<PlayMarketApplicationsRouter>().toClass<PlayMarketApplicationsRouterImpl>().singleton()
        // Language data is served through the generic StringPairProvider interface.
        bind<StringPairProvider>().toClass<LanguageSourceImpl>().singleton()
        bind<UriSource>().singleton()
    }
}
