/*
 * Identifies a kind of social site by an id and a name, as a serializable value.
 */
package ru.hh.applicant.core.model.resume.social

import java.io.Serializable

data class SocialSiteType(
    val id: String,
    val name: String
) : Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }
}
