/*
 * Shared text-style settings: no extra font padding, and text centred in its line height without
 * trimming.
 */
package app.typography

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.LineHeightStyle

internal val platformTextStyle = PlatformTextStyle(includeFontPadding = false)
internal val lineHeightStyle =
  LineHeightStyle(alignment = LineHeightStyle.Alignment.Center, trim = LineHeightStyle.Trim.None)
