/*
 * A no-op AnalyticsTracker: its tracking and profile calls do nothing, and its device id Single
 * succeeds at once with an empty string.
 */
package ru.hh.shared.core.analytics.appmetrica

import events.AnalyticsEvent
import io.reactivex.Single
import analytics.AppOpenEvent
import toothpick.InjectConstructor
import tracking.AnalyticsTracker
import tracker.TrackerEvent

@InjectConstructor
class AppMetricaTrackerStub : AnalyticsTracker {
   override fun trackEvent(category: String, event: TrackerEvent) {}

   override fun trackAnalyticsEvent(category: String, event: AnalyticsEvent) {}

   override fun trackAppOpen(event: AppOpenEvent) {}

   override fun getDeviceId(): Single<String> {
      // It succeeds immediately and never fails, unlike the SDK-backed request.
      return Single.just("")
   }

   override fun changeUserProfile(userId: String, userProfileId: String, installingAppPackageName: String, employerId: String?) {}
}
