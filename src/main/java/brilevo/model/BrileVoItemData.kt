/*
 * Pairs a BrileVoType with an optional action URL for one item.
 */
package brilevo.model

import ru.hh.applicant.core.model.resume.pay_service.BrileVoType

data class BrileVoItemData(
    val actionUrl: String?,
    val brileVoType: BrileVoType
)
