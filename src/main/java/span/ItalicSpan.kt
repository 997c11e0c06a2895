package span

import android.graphics.Typeface
import android.text.style.StyleSpan

/**
 * Italic text in the markdown editor (`_text_`).
 */
class ItalicSpan : StyleSpan(Typeface.ITALIC)
