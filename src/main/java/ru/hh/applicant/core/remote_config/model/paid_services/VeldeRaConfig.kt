package ru.hh.applicant.core.remote_config.model.paid_services

import ru.hh.applicant.core.model.resume.pay_service.BrileVoType

/**
 * The paid services the remote settings offer the applicant (the expert resume, the resume mark).
 */
class VeldeRaConfig(private val services: List<BrileVoType>) {

    fun availableServices(): List<BrileVoType> = services
}
