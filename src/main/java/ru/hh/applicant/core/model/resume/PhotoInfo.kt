package ru.hh.applicant.core.model.resume

import java.io.Serializable

/**
 * A picture of a resume (its photo or a portfolio image): its id and the address it is shown from.
 */
data class PhotoInfo(
    val id: String,
    val photoUrl: String,
) : Serializable
