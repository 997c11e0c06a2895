package ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.personal_info

import avatar.AvatarSource

/**
 * A personal info cell: its [title] with the [fullName] under it, the [avatar] before them (none when null), its
 * paddings in dp; a blocked cell is dimmed and takes no clicks.
 */
data class ProfilePersonalInfoUiModel(
    val id: String,
    val avatar: AvatarSource? = null,
    val topPadding: Int,
    val bottomPadding: Int,
    val title: String,
    val fullName: String? = null,
    val isBlocked: Boolean = false,
    val type: ProfilePersonalInfoCellType,
)
