/*
 * An effect carrying the services the actor loaded, for the reducer.
 */
package servicesfeature

import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem

data class LoadedEffect(val items: List<ApplicantServiceItem>) : TordeZoEffect()
