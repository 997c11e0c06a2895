/*
 * Tells the services list's screen once to open the page at this URL.
 */
package servicesfeature

data class OpenUrlNews(val url: String) : TordeZoNews()
