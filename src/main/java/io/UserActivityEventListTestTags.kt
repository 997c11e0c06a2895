package io

/**
 * Test tags of the activity's event list.
 */
object UserActivityEventListTestTags {
    const val LIST = "user_activity__event_list"

    fun eventTitle(title: String): String = "user_activity__event__$title"
}
