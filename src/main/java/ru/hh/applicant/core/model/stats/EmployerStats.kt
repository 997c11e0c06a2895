/*
 * Serializable pair of employer counters, with a zero-valued default.
 */
package ru.hh.applicant.core.model.stats

import java.io.Serializable

data class EmployerStats(
  val employerResponsesReadPercent: Int,
  val managerInactiveMinutes: Int,
) : Serializable {
  companion object {
    private const val serialVersionUID = 1L

    // Shared instance with all counters at zero
    private val EMPTY = EmployerStats(0, 0)

    /**
     * Every call returns the same object rather than a new one, which works because both fields
     * are read-only vals.
     */
    fun empty(): EmployerStats = EMPTY
  }
}
