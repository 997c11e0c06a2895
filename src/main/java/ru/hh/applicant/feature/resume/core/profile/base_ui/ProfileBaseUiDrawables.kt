package ru.hh.applicant.feature.resume.core.profile.base_ui

import ru.hh.android.R

/**
 * The pictures of the resume profile's cells.
 */
object ProfileBaseUiDrawables {
    val avatarPlaceholder = R.drawable.profile_avatar_placeholder
}
