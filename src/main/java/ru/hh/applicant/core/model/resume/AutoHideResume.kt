package ru.hh.applicant.core.model.resume

import java.io.Serializable

/**
 * The time after which an unattended resume hides itself: its id and its name.
 */
data class AutoHideResume(val id: String, val name: String) : Serializable
