package servicesfeature

/**
 * Load the services; a manual refresh asks the server even when a list is cached.
 */
data class LoadingWish(val isManualRefresh: Boolean) : TordeZoAction()
