/*
 * An effect naming the page, by its URL, that is to open.
 */
package servicesfeature

data class OpenUrlEffect(val url: String) : TordeZoEffect()
