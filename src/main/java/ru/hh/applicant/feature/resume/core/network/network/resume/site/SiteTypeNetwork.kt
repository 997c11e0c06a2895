/*
 * Describes a site type by id and name, each null when absent from serialized input.
 */
package ru.hh.applicant.feature.resume.core.network.network.resume.site

import kotlinx.serialization.Serializable

@Serializable
public data class SiteTypeNetwork(
    val id: String? = null,
    val name: String? = null,
)
