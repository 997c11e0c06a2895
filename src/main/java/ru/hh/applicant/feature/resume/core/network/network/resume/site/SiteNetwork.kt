/*
 * Holds a site's type and URL for kotlinx serialization; fields missing from input decode as null.
 */
package ru.hh.applicant.feature.resume.core.network.network.resume.site

import kotlinx.serialization.Serializable

@Serializable
public data class SiteNetwork(
    val type: SiteTypeNetwork? = null,
    val url: String? = null,
)
