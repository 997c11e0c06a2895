package ru.hh.applicant.feature.notification_settings.data.utils

import cachevalidator.CacheValidator
import java.util.Calendar
import ru.hh.shared.core.cache_validator.DateFactory
import spanned.CacheDuration
import toothpick.InjectConstructor

/**
 * Loaded settings stay fresh for five minutes.
 */
@InjectConstructor
internal class NotificationSettingsCacheValidator(
    dateFactory: DateFactory,
) : CacheValidator(
    cacheDuration = CacheDuration(5, Calendar.MINUTE),
    dateFactory = dateFactory,
)
