/*
 * Immutable Compose field holding only the search hint as TextRes.
 */
package app.position.search

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
data class PositionSearchUiField(
  val hint: TextRes
)
