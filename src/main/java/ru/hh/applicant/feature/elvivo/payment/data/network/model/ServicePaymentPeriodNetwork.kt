/*
 * Serializable network model of one payment period; its recommended and picked flags, like the
 * other fields, decode as null when absent.
 */
package ru.hh.applicant.feature.elvivo.payment.data.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ServicePaymentPeriodNetwork(
  val code: String? = null,
  val title: String? = null,
  val recommended: Boolean? = null,
  val picked: Boolean? = null
)
