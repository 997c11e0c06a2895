package servicesfeature

/**
 * What the services list's actor has done, for the reducer and the news.
 */
sealed class TordeZoEffect
