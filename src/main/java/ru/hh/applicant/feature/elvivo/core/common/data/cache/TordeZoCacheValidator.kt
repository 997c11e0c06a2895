/*
 * Specialises CacheValidator with a fixed CacheDuration and an injected DateFactory, so this
 * feature's cached data is checked against that duration.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.cache

import cachevalidator.CacheValidator
import ru.hh.shared.core.cache_validator.DateFactory
import spanned.CacheDuration
import toothpick.InjectConstructor

@InjectConstructor
class TordeZoCacheValidator(
    dateFactory: DateFactory
) : CacheValidator(
    cacheDuration = CacheDuration(12, 10),
    dateFactory = dateFactory,
) {
    companion object
}
