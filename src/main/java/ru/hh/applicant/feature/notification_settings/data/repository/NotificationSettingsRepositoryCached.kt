package ru.hh.applicant.feature.notification_settings.data.repository

import app.notificationsettings.NotificationSetting
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import ru.hh.applicant.feature.notification_settings.data.utils.NotificationSettingsCacheValidator
import ru.hh.shared.core.cache_validator.DateFactory
import toothpick.InjectConstructor

/**
 * Keeps the last loaded settings: observers get them at once and each later load; a load within
 * the cache lifetime asks the server nothing.
 */
@InjectConstructor
internal class NotificationSettingsRepositoryCached(
    private val repository: NotificationSettingsRepositoryImpl,
    private val cacheValidator: NotificationSettingsCacheValidator,
    private val dateFactory: DateFactory,
) {
    private val settings = BehaviorSubject.create<List<NotificationSetting>>()

    @Volatile
    private var loadedAt: Date? = null

    fun getCachedSettings(): List<NotificationSetting> = settings.value.orEmpty()

    fun observeSettings(): Observable<List<NotificationSetting>> = settings

    fun loadSettings(force: Boolean = false): Completable = Completable.defer {
        val cachedAt = loadedAt
        if (!force && cachedAt != null && cacheValidator.isValid(cachedAt)) {
            Completable.complete()
        } else {
            repository.loadSettings()
                .doOnSuccess {
                    loadedAt = dateFactory.now()
                    settings.onNext(it)
                }
                .ignoreElement()
        }
    }

    /**
     * Forgets the kept settings: observers get none, and the next load asks the server.
     */
    fun clear() {
        loadedAt = null
        settings.onNext(emptyList())
    }

    /**
     * Changes the subscription on the server, then in the kept settings.
     */
    fun setSubscription(settingId: String, subscriptionId: String, enabled: Boolean): Completable =
        repository.setSubscription(settingId, subscriptionId, enabled)
            .doOnComplete {
                settings.onNext(
                    getCachedSettings().map { setting ->
                        if (setting.settingId != settingId) return@map setting
                        setting.copy(
                            subscriptions = setting.subscriptions.map {
                                if (it.id == subscriptionId) it.copy(isEnabled = enabled) else it
                            }
                        )
                    }
                )
            }
}
