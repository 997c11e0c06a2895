/*
 * Serializable wrapper around a subrole list, written as one value into a Parcel.
 */
package ru.hh.applicant.core.model.subroles_prediction

import java.io.Serializable

data class SubrolePrediction(
  val subroles: List<Subrole>,
) : Serializable {
  companion object {
    private const val serialVersionUID: Long = 1
  }
}
