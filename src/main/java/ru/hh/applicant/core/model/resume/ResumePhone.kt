package ru.hh.applicant.core.model.resume

import java.io.Serializable

/**
 * The phone number a resume gives, in full, and whether the applicant has confirmed it.
 */
data class ResumePhone(
    val fullNumber: String,
    val isVerified: Boolean,
) : Serializable
