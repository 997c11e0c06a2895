/*
 * Holds one paid resume service: its type, name, active flag, optional expiry and an optional
 * order payload.
 */
package ru.hh.applicant.core.model.resume.pay_service

import java.io.Serializable
import java.util.Date

data class BrileVo(
    val id: BrileVoType,
    val name: String,
    val active: Boolean,
    val expires: Date?,
    val payload: BrileVoPayload? = null
) : Serializable {
    companion object {
        @Suppress("ConstPropertyName")
        private const val serialVersionUID: Long = 1
    }
}
