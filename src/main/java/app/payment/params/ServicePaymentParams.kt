/*
 * Lowercased key from packageId when non-null, else serviceId.apiId; e.g. packageId VIP gives vip.
 */
package app.payment.params

import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams

internal fun ServicePaymentParams.getLowercaseServiceKey(): String = (packageId ?: serviceId.apiId).lowercase()
