package ru.hh.applicant.feature.user_activity.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The actions that raise the applicant's activity, as the server lists them.
 */
@Serializable
data class UserActivityEventsNetwork(
    @SerialName("items")
    val items: List<Item> = emptyList(),
) {
    @Serializable
    data class Item(
        @SerialName("title")
        val title: String? = null,
        @SerialName("percent")
        val percent: Int? = null,
    )
}
