/*
 * Asks the services list to open the service with this id.
 */
package servicesfeature

data class OpenApplicantServiceWish(val serviceId: String) : TordeZoAction()
