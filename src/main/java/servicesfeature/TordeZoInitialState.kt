/*
 * The services list's state before any load starts, with one shared instance.
 */
package servicesfeature

object TordeZoInitialState : TordeZoFeatureState()
