package ru.hh.applicant.core.model.resume

import java.io.Serializable

/**
 * A part of a resume its owner hides from employers (a dictionary item: id and name).
 */
data class HiddenFieldItem(
    val id: String,
    val name: String,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
