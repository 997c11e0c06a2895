/*
 * Sends analytics events, app opens, user profile data and error environment values to AppMetrica
 * through the YandexMetrica SDK, behind the AnalyticsTracker interface. Creating an instance
 * activates the SDK, enables activity auto tracking, plants a new AppMetricaCrashTree into Timber
 * and records platform and ABI details as error environment values. Event calls go through
 * reportEvent, which also mirrors each event to analyticsLogger, and app opens go through
 * reportAppOpen. changeUserProfile sets the profile id, reports profile attributes and then
 * refreshes the install source and active experiments in the error environment. getDeviceId turns
 * the SDK's listener callback into a Single.
 */
package ru.hh.shared.core.analytics.appmetrica

import android.app.Application
import android.content.Context
import android.net.Uri
import com.yandex.metrica.AppMetricaDeviceIDListener
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile
import events.AnalyticsEvent
import timber.log.Timber
import io.reactivex.Single
import io.reactivex.SingleEmitter
import analytics.AppOpenEvent
import ru.hh.shared.core.analytics.internal.AnalyticsLogger
import ru.hh.shared.core.data_source.data.device.DeviceInfoService
import ru.hh.shared.core.experiments.ExperimentModel
import ru.hh.shared.core.experiments.domain.repository.ExperimentsRepository
import ru.hh.shared.core.platform_services.common.PlatformServices
import ru.hh.shared.core.utils.android.supportedAbis
import toothpick.InjectConstructor
import tracking.AnalyticsTracker
import tracker.TrackerEvent

@InjectConstructor
class AppMetricaAnalyticsTrackerImpl(
   yandexMetricaConfig: YandexMetricaConfig,
   private val applicationContext: Context,
   private val analyticsLogger: AnalyticsLogger,
   private val platformServices: PlatformServices,
   private val experimentsRepository: ExperimentsRepository,
   private val deviceInfoService: DeviceInfoService
) : AnalyticsTracker {


   init {
      YandexMetrica.activate(applicationContext, yandexMetricaConfig)
      // The cast needs applicationContext to be the Application object itself; any other Context
      // throws ClassCastException here.
      YandexMetrica.enableActivityAutoTracking(applicationContext as Application)
      Timber.plant(AppMetricaCrashTree())

      // Runs only after activate, so these environment values are set on the already activated
      // SDK.
      setErrorEnvironment()
   }

   override fun trackEvent(category: String, event: TrackerEvent) {
      reportEvent(eventName = event.name, category = category, label = event.label)
   }

   override fun trackAnalyticsEvent(category: String, event: AnalyticsEvent) {
      // A NamedValueEvent with a null label is reported with an empty string as its label key.
      return when (event) {
         is AnalyticsEvent.NamedValueEvent -> reportEvent(eventName = event.name, category = category, label = event.label ?: "")
         is AnalyticsEvent.OpenAppEvent -> reportAppOpen(event.targetUri)
      }
   }

   private fun reportEvent(eventName: String, category: String, label: String) {
      // Nests the device id under label under category: category "search", label "click" and
      // device id "X" give {"search": {"click": "X"}}.
      val placeDetails = mapOf(category to mapOf(label to deviceInfoService.deviceId))
      // Map plus keeps the right-hand value on a key clash, so a category literally named
      // "category" replaces the eventName entry in the logged map.
      analyticsLogger.log(type = AnalyticsLogger.Type.YANDEX, data = mapOf("category" to eventName) + placeDetails)
      YandexMetrica.reportEvent(eventName, placeDetails)
   }

   override fun trackAppOpen(event: AppOpenEvent) {
      reportAppOpen(event.uri)
   }


   /**
    * Each subscription starts a fresh SDK request with its own listener, so results are not cached
    * between subscribers.
    */
   override fun getDeviceId(): Single<String> =
      Single.create { emitter -> requestDeviceId(emitter) }

   override fun changeUserProfile(userId: String, userProfileId: String, installingAppPackageName: String, employerId: String?) {
      Timber.tag(LOG_TAG).d(
         """Change AppMetrica UserProfile [ProfileId: $userProfileId, 
            InstallSource: $installingAppPackageName,
            userId: $userId,
            employerId: $employerId
            ]"""
      )
      // The profile id is set before the profile is reported, and the experiments environment is
      // written last.
      YandexMetrica.setUserProfileID(userProfileId)
      YandexMetrica.reportUserProfile(buildUserProfile(userId, installingAppPackageName, employerId))
      setExperimentsEnvironment(installingAppPackageName)
   }

   private fun buildUserProfile(userId: String, installingAppPackageName: String, employerId: String?): UserProfile {
      return UserProfile.newBuilder()
         .apply {
            apply(Attribute.customString("install_source_package_name").withValue(installingAppPackageName))
            apply(Attribute.customString("hhid").withValue(userId))
            // A null or blank employer id is left out of the profile rather than sent as an empty
            // attribute.
            if (!employerId.isNullOrBlank()) {
               apply(Attribute.customString("employer_id").withValue(employerId))
            }
         }
         .build()
   }

   private fun reportAppOpen(targetUri: Uri) {
      Timber.tag(LOG_TAG).i("YandexMetrica reportAppOpen: $targetUri")
      YandexMetrica.reportAppOpen(targetUri.toString())
   }

   private fun setErrorEnvironment() {
      val isGoogleRunning = platformServices.isAvailable(PlatformServices.Type.GOOGLE).toString()
      val isHuaweiRunning = platformServices.isAvailable(PlatformServices.Type.HUAWEI).toString()
      val isRuStoreRunning = platformServices.isRuStoreAvailable().toString()
      YandexMetrica.putErrorEnvironmentValue("google_play_services_is_installed", isGoogleRunning)
      YandexMetrica.putErrorEnvironmentValue("huawei_mobile_services_is_installed", isHuaweiRunning)
      YandexMetrica.putErrorEnvironmentValue("rustore_is_installed", isRuStoreRunning)
      YandexMetrica.putErrorEnvironmentValue("supported_abi", applicationContext.supportedAbis.joinToString())
   }

   private fun setExperimentsEnvironment(installSourceValue: String) {
      YandexMetrica.putErrorEnvironmentValue("install_source_package_name", installSourceValue)

      val experimentContainer = experimentsRepository.experimentContainer()
      val experimentList = experimentContainer?.experiments

      // Gives null when the container or its list is missing, and an empty string when no
      // experiment affects the user; affected A, unaffected B and affected C give "A,C".
      val activeExperiments = if (experimentContainer != null && experimentList != null) {
         experimentList
            .filter(ExperimentModel::isUserAffected)
            .map(ExperimentModel::name)
            .joinToString(",")
      } else null

      YandexMetrica.putErrorEnvironmentValue("active_experiments", activeExperiments)
   }

   private class DeviceIdListener(
      private val emitter: SingleEmitter<String>
   ) : AppMetricaDeviceIDListener {

      /**
       * A null id is turned into an error, so subscribers get either a non-null id or a failure.
       */
      override fun onLoaded(deviceId: String?) {
         if (deviceId != null) {
            emitter.onSuccess(deviceId)
         } else {
            emitter.onError(RuntimeException("DeviceId == null"))
         }
      }

      override fun onError(reason: AppMetricaDeviceIDListener.Reason) {
         val message = "YandexMetrica: ошибка получения DeviceId: $reason"
         Timber.tag(LOG_TAG).d(message)
         emitter.onError(RuntimeException(message))
      }
   }

   private companion object {
      private const val LOG_TAG = "YaMetricaAnalyticsInter"

      /**
       * Each call registers a new DeviceIdListener bound to the given emitter.
       */
      private fun requestDeviceId(singleEmitter: SingleEmitter<String>) {
         YandexMetrica.requestAppMetricaDeviceID(DeviceIdListener(singleEmitter))
      }
   }
}
