package app.apiconfig

import io.reactivex.schedulers.Schedulers
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepositoryImpl
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.remote_config.AppSettingsSource
import ru.hh.shared.core.rx.SchedulersProvider
import server.ApplicantServer
import toothpick.Toothpick
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import usergeo.UserGeoConfig

/** Test helper: opens the app scope against a started server stand-in, all work on the calling thread. */
class ServerAppScope(vararg extra: Module) {

    val server = ApplicantServer().start()

    init {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        Toothpick.openScope(APP_SCOPE).installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            module { bind<SchedulersProvider>().toInstance(Trampoline) },
            *extra,
        )
    }

    fun close() {
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    object Trampoline : SchedulersProvider {
        override fun mainScheduler() = Schedulers.trampoline()
        override fun backgroundScheduler() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
        override fun computation() = Schedulers.trampoline()
        override fun ui() = Schedulers.trampoline()
        override fun mainThread() = Schedulers.trampoline()
    }

    companion object {
        const val APP_SCOPE = "AppScope"
    }
}

/** Test helper: a started server stand-in that the app's API calls through [builder] reach. */
class ServerApi {

    val server = ApplicantServer().start()

    val builder = NetworkApiBuilder(TestApiConstantsProvider().get())
        .also { System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host) }

    fun close() {
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }
}

/** Test helper: what a vacancy search's URL reads besides the search, as the app scope binds it: the settings (user geo off) and the currencies. */
fun vacancySearchUrlModule(): Module = module {
    bind<AppSettingsSource>().toInstance(fake<AppSettingsSource>("getUserGeoConfig" to UserGeoConfig.default))
    bind<CurrencyRepository>().toClass<CurrencyRepositoryImpl>()
}
