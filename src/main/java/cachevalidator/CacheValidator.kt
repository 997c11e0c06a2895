package cachevalidator

import java.util.Calendar
import java.util.Date
import ru.hh.shared.core.cache_validator.DateFactory
import spanned.CacheDuration

/**
 * Tells whether a value cached at a given time is still fresh for [cacheDuration].
 */
open class CacheValidator(
    private val cacheDuration: CacheDuration,
    private val dateFactory: DateFactory,
) {
    fun isValid(cachedAt: Date): Boolean {
        val expiresAt = Calendar.getInstance().apply {
            time = cachedAt
            add(cacheDuration.calendarField, cacheDuration.amount)
        }.time
        return dateFactory.now().before(expiresAt)
    }
}
