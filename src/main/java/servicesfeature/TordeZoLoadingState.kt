/*
 * The services list's state while its services are loading, with no data.
 */
package servicesfeature

object TordeZoLoadingState : TordeZoFeatureState()
