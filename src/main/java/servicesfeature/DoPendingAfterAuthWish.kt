package servicesfeature

/**
 * The applicant has signed in: open the service that waited for it.
 */
object DoPendingAfterAuthWish : TordeZoAction()
