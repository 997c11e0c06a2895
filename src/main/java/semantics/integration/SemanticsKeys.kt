/*
 * Compose semantics keys for tagging UI nodes with an integration component type.
 */
package semantics.integration

import androidx.compose.ui.semantics.SemanticsPropertyKey
import ru.hh.shared.core.ui.alrorix_integration.tests.model.SemanticsIntegrationComponentType

object SemanticsKeys {
    val integrationComponentTypeKey: SemanticsPropertyKey<SemanticsIntegrationComponentType> = SemanticsPropertyKey("IntegrationComponentType")

    /**
     * Private, so it can be read or set only inside this object.
     */
    private val swipeToRefreshIsRefreshingKey: SemanticsPropertyKey<Boolean> = SemanticsPropertyKey("SwipeToRefreshIsRefreshing")
}
