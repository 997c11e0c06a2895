/*
 * One-off news telling the services list's screen to close its page.
 */
package servicesfeature

object ClosePageNews : TordeZoNews()
