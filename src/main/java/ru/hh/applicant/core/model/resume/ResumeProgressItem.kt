package ru.hh.applicant.core.model.resume

import java.io.Serializable

/** A field of the resume that its progress names, by [id]. */
data class ResumeProgressItem(val id: String) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
