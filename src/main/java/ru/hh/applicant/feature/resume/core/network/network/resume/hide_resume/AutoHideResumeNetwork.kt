package ru.hh.applicant.feature.resume.core.network.network.resume.hide_resume

import kotlinx.serialization.Serializable

/**
 * The server's time after which an unattended resume hides itself.
 */
@Serializable
data class AutoHideResumeNetwork(
  val id: String? = null,
  val name: String? = null,
)
