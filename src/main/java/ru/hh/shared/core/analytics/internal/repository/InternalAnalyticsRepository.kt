/*
 * Contract for delivering one named event's parameter map, with the outcome reported through a
 * Completable.
 */
package ru.hh.shared.core.analytics.internal.repository

import io.reactivex.Completable

interface InternalAnalyticsRepository {

    fun sendEvent(hhEventName: String, data: Map<String, Any>): Completable
}
