/*
 * Pairs a social site type with its URL as a serializable value object.
 */
package ru.hh.applicant.core.model.resume.social

import java.io.Serializable

data class SocialSiteItem(
    val type: SocialSiteType,
    val url: String
) : Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }
}
