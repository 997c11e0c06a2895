/*
 * Kotlinx-serializable network model of one payment method; every field defaults to null, so keys
 * missing from the payload decode without error.
 */
package ru.hh.applicant.feature.elvivo.payment.data.network.model

import kotlinx.serialization.Serializable
import ru.hh.applicant.core.network_model.network.RemoteImageThemeNetwork

@Serializable
internal data class ServicePaymentPaymentMethodNetwork(
  val title: String? = null,
  val subtitle: String? = null,
  val type: String? = null,
  val logo: RemoteImageThemeNetwork? = null
)
