/*
 * Holds a decoded subrole with its nested grades. Absent JSON keys become null instead of failing
 * decoding.
 */
package ru.hh.subroles_prediction.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class SubroleNetwork(
  val grades: List<Grade>? = null,
  val id: Int? = null,
  val name: String? = null,
  val main: Boolean? = null
)
