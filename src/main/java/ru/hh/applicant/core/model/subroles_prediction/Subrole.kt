/*
 * Serializable subrole record in which only id and name are required, since main defaults to false
 * and grades to empty.
 */
package ru.hh.applicant.core.model.subroles_prediction

import java.io.Serializable

data class Subrole(
  val id: Int,
  val name: String,
  val main: Boolean = false,
  val grades: List<Grade> = emptyList(),
) : Serializable {
  companion object {
    private const val serialVersionUID: Long = 1
  }
}
