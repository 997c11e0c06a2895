/*
 * Declares integrationComponentType as a semantics property delegated to
 * SemanticsKeys.integrationComponentTypeKey, so Compose nodes can carry it for tests.
 */
package tests.integration

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import ru.hh.shared.core.ui.alrorix_integration.tests.model.SemanticsIntegrationComponentType
import semantics.integration.SemanticsKeys

var SemanticsPropertyReceiver.integrationComponentType: SemanticsIntegrationComponentType by SemanticsKeys.integrationComponentTypeKey
