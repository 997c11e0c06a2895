package span

import android.graphics.Typeface
import android.text.style.StyleSpan

/**
 * Bold text in the markdown editor (`**text**`).
 */
class BoldSpan : StyleSpan(Typeface.BOLD)
