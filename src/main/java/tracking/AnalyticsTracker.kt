package tracking

import analytics.AppOpenEvent
import events.AnalyticsEvent
import io.reactivex.Single
import tracker.TrackerEvent

/**
 * An outside analytics service's tracker: the app's events under a category, the app's opening by a
 * link, the device's id in that service and the user's profile there.
 */
interface AnalyticsTracker {

    fun trackEvent(category: String, event: TrackerEvent)

    fun trackAnalyticsEvent(category: String, event: AnalyticsEvent)

    fun trackAppOpen(event: AppOpenEvent)

    fun getDeviceId(): Single<String>

    fun changeUserProfile(userId: String, userProfileId: String, installingAppPackageName: String, employerId: String?)
}
