/*
 * Serializable grade record, nested in Subrole.grades, so Subrole serializes only while this stays
 * serializable.
 */
package ru.hh.applicant.core.model.subroles_prediction

import java.io.Serializable

data class Grade(
  val id: Long,
  val name: String,
  val professionGradeTitle: String,
  val rank: Int,
) : Serializable {
  companion object {
    private const val serialVersionUID: Long = 1
  }
}
