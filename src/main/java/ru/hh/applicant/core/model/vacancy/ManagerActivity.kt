package ru.hh.applicant.core.model.vacancy

import kotlinx.serialization.Serializable

/**
 * When the vacancy's manager was last active, as the service words it ("today", "yesterday").
 */
@Serializable
data class ManagerActivity(
    val lastActivityAt: String,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
