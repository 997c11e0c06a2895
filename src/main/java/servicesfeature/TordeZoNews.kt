package servicesfeature

/**
 * What the services list tells its screen once: a service or a page to open, or that the page
 * gives way to the sign-in.
 */
sealed class TordeZoNews
