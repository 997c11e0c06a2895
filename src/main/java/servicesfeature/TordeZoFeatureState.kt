package servicesfeature

/**
 * The services list: not loaded yet, loading, failed, or its services.
 */
sealed class TordeZoFeatureState
