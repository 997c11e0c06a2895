/*
 * An effect with no data, telling the reducer that loading has started.
 */
package servicesfeature

object LoadingEffect : TordeZoEffect()
