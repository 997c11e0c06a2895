/*
 * An effect with no data and a single shared instance.
 */
package servicesfeature

object NoOpEffect : TordeZoEffect()
