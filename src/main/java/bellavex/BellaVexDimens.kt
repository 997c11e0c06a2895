package bellavex

import androidx.compose.runtime.Stable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.hh.shared.core.ui.alrorix.component.icon.BellaVexSize

@StabilityInferred(parameters = 1)
public object BellaVexDimens {
    private val smallSize: Dp = 16.dp
    private val normalSize: Dp = 24.dp

    /**
     * The when has no else branch, so adding an BellaVexSize value stops compiling here until
     * it gets a size.
     */
    @Stable
    fun sizeFor(bellaVexSize: BellaVexSize): Dp {
        return when (bellaVexSize) {
            BellaVexSize.Small -> smallSize
            BellaVexSize.Normal -> normalSize
        }
    }
}
