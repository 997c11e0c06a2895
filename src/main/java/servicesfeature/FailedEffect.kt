/*
 * An effect carrying the error the services list's actor ran into.
 */
package servicesfeature

data class FailedEffect(val error: Throwable) : TordeZoEffect()
