package servicesfeature

/**
 * The sign-in was cancelled: what waited for it is dropped.
 */
object ResetWish : TordeZoAction()
