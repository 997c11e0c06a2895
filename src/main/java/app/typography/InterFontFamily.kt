/*
 * Builds Compose font families from the bundled Inter fonts. Each family maps five font resources
 * to a weight and style, and Compose picks the entry whose weight and style best match a text
 * style's request. Only the Normal weight has an italic face.
 */
package app.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.res.InterFonts

@Immutable
internal data object InterFontFamily {

  /**
   * Regular and Italic share Normal weight and differ only in style, so a non-italic Normal
   * request resolves to the regular face. Bold, Medium and SemiBold have upright faces only.
   */
  val primaryFamily: FontFamily =
    FontFamily(
      Font(InterFonts.bold, weight = FontWeight.Bold),
      Font(InterFonts.italic, weight = FontWeight.Normal, style = FontStyle.Italic),
      Font(InterFonts.medium, weight = FontWeight.Medium),
      Font(InterFonts.regular, weight = FontWeight.Normal),
      Font(InterFonts.semiBold, weight = FontWeight.SemiBold),
    )

  // Currently built from the same fonts as primaryFamily.
  val secondaryFamily: FontFamily =
    FontFamily(
      Font(InterFonts.bold, weight = FontWeight.Bold),
      Font(InterFonts.italic, weight = FontWeight.Normal, style = FontStyle.Italic),
      Font(InterFonts.medium, weight = FontWeight.Medium),
      Font(InterFonts.regular, weight = FontWeight.Normal),
      Font(InterFonts.semiBold, weight = FontWeight.SemiBold),
    )
}
