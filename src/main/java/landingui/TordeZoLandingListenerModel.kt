package landingui

import model.ApplicantServicePackage

/**
 * The landing's callbacks: the FAQ row tapped, a package's buy button, and the retry of a failed load.
 */
class TordeZoLandingListenerModel(
    val onFaqClick: () -> Unit,
    val onPackageClick: (ApplicantServicePackage) -> Unit,
    val onRetry: () -> Unit,
)
