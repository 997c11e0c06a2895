package ru.hh.android.feature.root

/**
 * A message for the user that the root screen shows as a snack.
 */
data class ApplicantRootUiEvent(val message: String)
