/*
 * Contract for sending one named internal analytics event with its common parameters as a
 * Completable.
 */
package ru.hh.shared.core.analytics.internal.interactor

import io.reactivex.Completable

interface InternalAnalyticsTracker {

    fun sendEvent(hhEventName: String, hhCommonData: Map<String, Any>): Completable
}
