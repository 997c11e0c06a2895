package servicesmodel

/**
 * What the services list does once the applicant has signed in.
 */
sealed class PendingAction {
    data class PendingServiceId(val serviceId: String) : PendingAction()
}
