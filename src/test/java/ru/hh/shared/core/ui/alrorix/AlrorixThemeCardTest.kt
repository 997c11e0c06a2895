/*
 * Tests render a 48 dp card under a chosen theme and read one pixel of the drawn content view,
 * comparing it with a base palette colour. GraphicsMode NATIVE makes Robolectric rasterise real
 * drawing, so getPixel returns painted colours. cardPixel takes a spec and a theme wrapper, so
 * each test changes only the theme or the card's style and enabled state.
 */
package ru.hh.shared.core.ui.alrorix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpec
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixStaticTheme
import ru.hh.shared.core.ui.alrorix.theme.models.AlrorixThemeName
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ui.theme2.AlrorixBaseColors

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlrorixThemeCardTest {

    @Test
    fun `a card is painted in its style's colour of the app theme, which is day outside night mode`() {
        // Under Robolectric's default configuration the device is not in night mode, so
        // AlrorixTheme resolves to the day theme here.
        val color = cardPixel { content -> AlrorixTheme(content) }

        assertEquals(AlrorixBaseColors.color42.toArgb(), color)
    }

    @Test
    fun `the night theme paints the same style darker`() {
        // Same default Secondary spec as the day case, so only the theme differs.
        val color = cardPixel { content -> AlrorixStaticTheme(AlrorixThemeName.Night, content) }

        assertEquals(AlrorixBaseColors.color24.toArgb(), color)
    }

    @Test
    fun `a disabled card takes the disabled colour of its style`() {
        // No border, so the sampled point sees only the disabled Accent background.
        val color = cardPixel(CardSpec(enabled = false, backgroundStyle = ComponentBackgroundStyle.Accent, borderSpec = null)) { content ->
            AlrorixStaticTheme(AlrorixThemeName.Day, content)
        }

        assertEquals(AlrorixBaseColors.color18.toArgb(), color)
    }

    private fun cardPixel(
        spec: CardSpec = CardSpec(backgroundStyle = ComponentBackgroundStyle.Secondary, borderSpec = null),
        theme: @Composable (@Composable () -> Unit) -> Unit,
    ): Int {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            theme {
                AlrorixCardBySpec(spec = spec, modifier = Modifier.size(48.dp)) {}
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Point (10, 10) of the content view lies inside the 48 dp card, which is laid out from
        // the top-left corner.
        return content.drawn().getPixel(10, 10)
    }

    private fun View.drawn(): Bitmap {
        // Sized to the laid-out view; the idle before this call gives the view a non-zero width
        // and height.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Draws the whole view hierarchy, including the Compose host, into the bitmap.
        draw(Canvas(bitmap))
        return bitmap
    }
}
