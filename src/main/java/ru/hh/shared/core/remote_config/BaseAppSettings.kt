/*
 * Serves typed feature configs from locally stored JSON strings and refreshes that store from the
 * network. updateNow sends the stored etag, replaces all settings on a successful response,
 * accepts 304 as no change, and then clears the cached key resolutions. Subclasses call
 * loadDomainConfig, which maps a setting name to the most specific stored key, decodes the value
 * with kotlinx.serialization and converts it. It falls back to a default when the value is absent
 * or cannot be parsed.
 */
package ru.hh.shared.core.remote_config

import errors.IgnorableException
import io.reactivex.Completable
import java.net.HttpURLConnection
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.serialization.DeserializationStrategy
import logging.Logger2
import retrofit2.HttpException
import ru.hh.shared.core.data_source.region.AppType
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.data_source.region.PackageSource
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
import ru.hh.shared.core.logger.IgnoredNonFatalException
import ru.hh.shared.core.logger.NonFatalException
import ru.hh.shared.core.remote_config.data.local.AppSettingsStorage
import ru.hh.shared.core.remote_config.data.remote.AppSettingsApi
import ru.hh.shared.core.rx.RxInteractor
import ru.hh.shared.core.serialization.Serialization

abstract class BaseAppSettings(
  buildInfo: BuildInfo,
  packageSource: PackageSource,
  private val applicationInfoService: ApplicationInfoService,
  private val appSettingsApi: AppSettingsApi,
  private val countryCodeSource: CountryCodeRepository,
  private val appSettingsStorage: AppSettingsStorage,
  private val deps: RemoteConfigDeps
) : RxInteractor(), AppSettingsSource {

    private val updatedFlag = AtomicBoolean(false)
    private val json = Serialization.json()
    /**
     * Maps a setting name to the stored key found for it. Only hits are cached, so names with no
     * stored key are resolved again on every load. The map is cleared after each successful update
     * because the new settings may hold other keys.
     */
    private val resolvedKeys = ConcurrentHashMap<String, String>()
    /**
     * Suffixes in this order: app type, then the variant when it is not null, then debug only in
     * debug builds. For example, an applicant debug build with a null variant gives [applicant,
     * debug].
     */
    private val appKeys by lazy {
        listOfNotNull(
            when (packageSource.getAppType()) {
                AppType.APPLICANT -> "applicant"
                AppType.EMPLOYER -> "hr_mobile"
            },
            deps.appVariant,
            "debug".takeIf { buildInfo.isDebug }
        )
    }

    // Tries the most specific stored key first, dropping trailing suffixes until one is found.
    private fun resolveSettingKey(key: String): String? {
        var resolvedKey: String? = null
        val keyBuffer = mutableListOf(key).apply { addAll(appKeys) }
        // Example: name foo with suffixes applicant and debug tries foo_applicant_debug, then
        // foo_applicant, then foo. It returns null if none of them is stored.
        while (resolvedKey == null && keyBuffer.size >= 1) {
            resolvedKey = keyBuffer.joinToString("_")
            if (appSettingsStorage.hasKey(resolvedKey)) {
                resolvedKeys[key] = resolvedKey
            } else {
                keyBuffer.removeAt(keyBuffer.lastIndex)
                resolvedKey = null
            }
        }
        return resolvedKey
    }

    protected fun <NetworkModel : Any, DomainConfig : Any> loadDomainConfig(
        name: String,
        serialStrategy: DeserializationStrategy<NetworkModel>,
        convert: (NetworkModel) -> DomainConfig,
        useAsFallback: () -> DomainConfig
    ): DomainConfig {
        // A null key from resolution makes getSetting return null, which leads to the fallback.
        val rawJson = appSettingsStorage.getSetting(resolvedKeys[name] ?: resolveSettingKey(name))
        // A missing or empty value falls back without logging anything.
        return if (rawJson.isNullOrEmpty()) {
            useAsFallback.invoke()
        } else {
            try {
                json.decodeFromString(serialStrategy, rawJson).run(convert)
            } catch (e: Exception) {
                val logger = Logger2.tag("BaseAppSettings")
                val message = "Error with parsing network model [key: $name, json: $rawJson]."
                // Causes that are IgnorableException are reported as IgnoredNonFatalException; all
                // other causes are reported as NonFatalException.
                val crashlyticsException = if (e is IgnorableException) {
                    IgnoredNonFatalException(message.ifBlank { e.message.orEmpty() }, e)
                } else {
                    NonFatalException(message.ifBlank { e.message.orEmpty() }, e)
                }
                logger.error(crashlyticsException)
                // Decode and convert failures are logged, then the fallback is returned, so a bad
                // stored value does not throw to the caller.
                useAsFallback.invoke()
            }
        }
    }

    override fun updateNow(): Completable =
        if (applicationInfoService.isUpdateDisabled()){
            Completable.complete()
        } else {
            appSettingsApi.getAppSettings(
                etag = appSettingsStorage.etag.orEmpty()
            ).map { networkResult ->
                networkResult.body()?.takeIf { networkResult.isSuccessful }?.let { remoteConfigNetwork ->
                    val newTag = networkResult
                        .headers()
                        .firstOrNull { (key, _) -> key.equals("etag", true) }
                        ?.second
                    appSettingsStorage.replaceSettings(
                        newSettings = remoteConfigNetwork.settings,
                        eTag = newTag
                    )
                } ?: run {
                    // 304 leaves storage as it is and still counts as success; any other
                    // non-success code fails the Completable.
                    if (networkResult.code() != HttpURLConnection.HTTP_NOT_MODIFIED) {
                        throw HttpException(networkResult)
                    }
                }
            }.doOnSuccess {
                // Runs after both a replace and a 304, so cached key resolutions are dropped
                // either way.
                updatedFlag.set(true)
                resolvedKeys.clear()
            }.ignoreElement()
        }

    companion object
}
