/*
 * Holds one subrole grade decoded from JSON. Absent keys default to null, and the mapper rejects
 * those nulls.
 */
package ru.hh.subroles_prediction.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Grade(
  val id: Long? = null,
  val name: String? = null,
  @SerialName("profession_grade_title")
  val professionGradeTitle: String? = null,
  val rank: Int? = null,
)
