/*
 * The dialog state is made up only of its info wrapped in a Resource.
 */
package service.payment

import resource.Resource
import androidx.compose.runtime.Stable

@Stable
internal data class ServicePaymentInfoDialogUiState(
    val info: Resource<ServicePaymentInfoDialogUiInfo>,
)
