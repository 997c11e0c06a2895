/*
 * The services list's state after a failure, holding the error thrown.
 */
package servicesfeature

data class TordeZoFailedState(val error: Throwable) : TordeZoFeatureState()
