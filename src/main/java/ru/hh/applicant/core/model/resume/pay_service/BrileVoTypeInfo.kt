/*
 * Pairs a service type with an optional active flag and an optional price, both null unless
 * supplied.
 */
package ru.hh.applicant.core.model.resume.pay_service

import java.io.Serializable

import ru.hh.applicant.core.model.applicant_service.ApplicantServicePrice

data class BrileVoTypeInfo(
    val id: BrileVoType,
    val active: Boolean? = null,
    val price: ApplicantServicePrice? = null
) : Serializable {
    private companion object {
        @Suppress("ConstPropertyName")
        private const val serialVersionUID: Long = 1
    }
}
