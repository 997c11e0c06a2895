/*
 * Describes each row the auto-response list screen can show as an immutable subclass of one sealed
 * type, so the screen can handle every kind of row exhaustively. Every row carries a string key
 * made of a fixed prefix plus, for skeletons, descriptions and resumes, a varying part.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen.items

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle

@Immutable
sealed class AutoResponseListItem {

    abstract val key: String

    @Immutable
    data class Skeleton(
        val type: AutoResponseListItemSkeletonType,
    ) : AutoResponseListItem() {
        /**
         * The type name keeps the two skeleton keys distinct, e.g.
         * AutoResponseListItem_Skeleton_FILTERS.
         */
        override val key: String = "AutoResponseListItem_Skeleton_${type.name}"
    }

    @Immutable
    data class Negotiations(
        val total: Int,
        val invites: Int,
    ) : AutoResponseListItem() {
        override val key: String = "AutoResponseListItem_Negotiations"
    }

    @Immutable
    data class Filters(
        val applied: String,
    ) : AutoResponseListItem() {
        override val key: String = "AutoResponseListItem_Filters"
    }

    @Immutable
    data class Description(
        val text: String,
    ) : AutoResponseListItem() {
        override val key: String = "AutoResponseListItem_Description_$text"
    }

    @Immutable
    data class Resume(
        val resumeId: String,
        val title: String,
        val subtitle: String,
        val avatarUrl: String,
        val gender: AvatarStyle.Gender,
        val checked: Boolean,
    ) : AutoResponseListItem() {
        /**
         * The key depends only on resumeId, so toggling checked keeps the same key.
         */
        override val key: String = "AutoResponseListItem_Resume_$resumeId"
    }
}
