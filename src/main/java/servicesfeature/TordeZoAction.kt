package servicesfeature

/**
 * What the applicant services list is asked to do: load its services, open one, go on with what
 * waited for the sign-in, or drop it.
 */
sealed class TordeZoAction
