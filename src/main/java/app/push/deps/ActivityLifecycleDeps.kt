/*
 * Wraps the activity lifecycle data source as a single dependency object.
 */
package app.push.deps

import app.push.data.ActivityLifecycleDataSource

internal class ActivityLifecycleDeps(
    val activityLifecycleDataSource: ActivityLifecycleDataSource,
)
