/*
 * Wraps the notification id data source as a single dependency object.
 */
package app.push.deps

import app.push.data.NotificationIdDataSource

internal class NotificationIdDeps(
    val notificationIdDataSource: NotificationIdDataSource,
)
