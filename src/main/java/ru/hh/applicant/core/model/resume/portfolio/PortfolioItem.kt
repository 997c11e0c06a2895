package ru.hh.applicant.core.model.resume.portfolio

import java.io.Serializable

/**
 * An image of the resume's portfolio: its id, the url of its medium-sized picture and its caption.
 */
data class PortfolioItem(
    val id: String,
    val medium: String,
    val description: String,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
