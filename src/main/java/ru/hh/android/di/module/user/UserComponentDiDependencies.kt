/*
 * Adapts app-level services to the dependency interface of the user component. Each accessor
 * returns a new small object that forwards calls when they are made, so the device id, API
 * instances and feature flag are read on use rather than captured when the accessor runs. The
 * autosearch and resume access sources go through facades created on each call, and the crypted id
 * handler writes the id into the analytics context.
 */
package ru.hh.android.di.module.user

import analytics.AnalyticsContext
import analytics.AnalyticsParam
import android.content.Context
import appconfig.AppFeatureConfig
import io.reactivex.Completable
import io.reactivex.Observable
import kotlin.reflect.KClass
import ru.hh.applicant.core.user.di.UserComponentDependencies
import ru.hh.applicant.feature.autosearch_result.facade.AutosearchResultFacade
import ru.hh.applicant.feature.resume_access.facade.ResumeAccessFacade
import ru.hh.shared.core.data_source.data.device.DeviceInfoService
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor
import userdeps.ApiProvider
import userdeps.AutosearchResultSource
import userdeps.CryptedHhuidHandler
import userdeps.DeviceIdSource
import userdeps.ResumeAccessSource
import userdeps.UserFeatureToggles

@InjectConstructor
class UserComponentDiDependencies(
    private val context: Context,
    private val deviceInfoService: DeviceInfoService,
    private val apiBuilder: NetworkApiBuilder,
    private val appFeatureConfig: AppFeatureConfig
) : UserComponentDependencies {
    override fun applicationContext(): Context = context
    override fun deviceIdSource(): DeviceIdSource {
        return object : DeviceIdSource {
            override fun getDeviceId(): String = deviceInfoService.getDeviceId()
        }
    }

    override fun apiProvider(): ApiProvider {
        return object : ApiProvider {
            override fun <T : Any> create(clazz: KClass<T>): T = apiBuilder.createApi(clazz)
        }
    }

    /**
     * Both checks read the same config flag, so availability and activity always have the same
     * value.
     */
    override fun userFeatureToggles(): UserFeatureToggles {
        return object : UserFeatureToggles {
            override fun isAvailable(): Boolean = appFeatureConfig.isUserFeatureEnabled()

            override fun isActive(): Boolean = appFeatureConfig.isUserFeatureEnabled()
        }
    }

    override fun autosearchResultSource(): AutosearchResultSource = AutosearchResultDependencies()

    override fun resumeAccessSource(): ResumeAccessSource = ResumeAccessDependencies()

    override fun cryptedHhuidHandler(): CryptedHhuidHandler = CryptedHhuidStorage()

    /**
     * Each method creates its own facade instance before reaching its API.
     */
    class AutosearchResultDependencies : AutosearchResultSource {
        override fun observeAutosearchCount(): Observable<Int> =
            AutosearchResultFacade().api().observeAutosearchCount()

        override fun updateAutosearchResults(): Completable =
            AutosearchResultFacade().api().updateAutosearchResults()
    }

    class ResumeAccessDependencies : ResumeAccessSource {
        override fun refreshResumeAccess(): Completable = ResumeAccessFacade().api().refreshResumeAccess()
    }

    /**
     * Puts the received value into the shared analytics context as the hh_user parameter, with
     * null as the second argument; this class keeps nothing itself.
     */
    class CryptedHhuidStorage : CryptedHhuidHandler {
        override fun onCryptedHhuid(cryptedHhuid: String) {
            AnalyticsContext.put(
                AnalyticsParam.hh_user(
                    cryptedHhuid,
                    null
                )
            )
        }
    }
}
