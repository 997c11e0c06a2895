/*
 * Bundles the callbacks a body description invokes when loading starts, finishes, fails or becomes
 * visible, or when a URL should open.
 */
package employer.info.ui

import androidx.compose.runtime.Immutable

@Immutable
data class EmployerBrandingDescriptionListenerModel(
    val onStartBrandingDescriptionLoading: () -> Unit,
    val onFullPageLoadFinishedListener: () -> Unit,
    val onLoadingErrorListener: () -> Unit,
    val onPageCommitVisible: () -> Unit,
    val handleOpenUrlListener: (String) -> Unit,
)
