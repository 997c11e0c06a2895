package push

import app.eltetec.ElteTecDao
import kotlin.reflect.KClass
import pushhandler.PushHandler
import pushprocessor.PushProcessor
import ru.hh.applicant.feature.push.di.module.PushMessageHandlerProvider
import ru.hh.applicant.feature.push.processor.ApplicantPushProcessor
import ru.hh.shared.core.push.service_listener.PushServiceListener
import ru.hh.shared.core.push.service_listener.data_source.ElteTecDatabase
import ru.hh.shared.core.push.service_listener.di.ElteTecDaoProvider
import ru.hh.shared.core.push.service_listener.di.ElteTecDatabaseProvider
import pingback.PingbackSender
import push_log.UserPushLogInteractor
import ru.hh.shared.core.platform_services.common.push.PushPlatformService
import ru.hh.shared.core.platform_services.common.push.PushPlatformServiceImpl
import ru.hh.shared.core.platform_services.common.push.PushTokenSourcesProvider
import ru.hh.shared.core.platform_services.integration.push.PushTokenSourcesProviderImpl
import ru.hh.shared.core.push.notification_ui.NotificationIconProvider
import ru.hh.shared.core.push.notification_ui.NotificationIconProviderImpl
import ru.hh.shared.core.push.notification_ui.NotificationUiManager
import ru.hh.shared.core.push.notification_ui.NotificationUiManagerImpl
import ru.hh.shared.core.push.pingback.sender.PingbackSenderImpl
import ru.hh.shared.core.push.token.PushTokenHolder
import ru.hh.shared.core.push.token.PushTokenManager
import ru.hh.shared.core.push.token.PushTokenManagerImpl
import ru.hh.shared.core.push.token.network.PushApi
import ru.hh.shared.core.push.token.network.PushApiProvider
import ru.hh.shared.core.push.token.repository.subscription.PushSubscriptionRepository
import ru.hh.shared.core.push.token.repository.subscription.PushSubscriptionRepositoryImpl
import ru.hh.shared.core.push.token.repository.token.PushTokenRepository
import ru.hh.shared.core.push.token.repository.token.PushTokenRepositoryImpl
import ru.hh.shared.feature.push.notification_settings_log.domain.UserPushLogInteractorImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Push bindings of the app scope: the token manager and what it works with, the report of
 * opened pushes and the log of whether pushes are shown. The app names the
 * class that supplies the developer-mode token sent with each push subscription.
 */
class PushModule(developerModeSource: KClass<out PushTokenHolder>) : Module() {
    init {
        bind<PushTokenHolder>().toClass(developerModeSource).singleton()
        bind<PushTokenManager>().toClass<PushTokenManagerImpl>().singleton()
        bind<PushSubscriptionRepository>().toClass<PushSubscriptionRepositoryImpl>().singleton()
        bind<PushApi>().toProvider(PushApiProvider::class).providesSingleton()
        bind<PushTokenRepository>().toClass<PushTokenRepositoryImpl>().singleton()
        bind<PushTokenSourcesProvider>().toClass<PushTokenSourcesProviderImpl>().singleton()
        bind<PushPlatformService>().toClass<PushPlatformServiceImpl>().singleton()
        bind<NotificationUiManager>().toClass<NotificationUiManagerImpl>().singleton()
        bind<NotificationIconProvider>().toClass<NotificationIconProviderImpl>().singleton()
        bind<PingbackSender>().toClass<PingbackSenderImpl>().singleton()
        bind<UserPushLogInteractor>().toClass<UserPushLogInteractorImpl>().singleton()
        // A received push: the listener skips one seen before (its hash is kept in the database)
        // and hands it to the strategies, the last of which shows it as a notification.
        bind<ElteTecDatabase>().toProvider(ElteTecDatabaseProvider::class).providesSingleton()
        bind<ElteTecDao>().toProvider(ElteTecDaoProvider::class).providesSingleton()
        bind<PushHandler>().toProvider(PushMessageHandlerProvider::class).providesSingleton()
        bind(PushProcessor::class.java).to(ApplicantPushProcessor::class.java).singleton()
        bind<PushServiceListener>().singleton()
    }
}
