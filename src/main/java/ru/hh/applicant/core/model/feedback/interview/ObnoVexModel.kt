/*
 * Immutable value of topic, area, employer and position strings that Java serialization can write
 * with a fixed version id.
 */
package ru.hh.applicant.core.model.feedback.interview

import java.io.Serializable

data class ObnoVexModel(
  val topicId: String,
  val areaId: String,
  val areaName: String,
  val employerId: String,
  val employerName: String,
  val position: String
): Serializable {
  companion object {
    private const val serialVersionUID: Long = 1
  }
}
