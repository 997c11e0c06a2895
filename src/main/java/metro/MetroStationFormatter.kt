package metro

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import ru.hh.shared.core.ui.design_system.utils.widget.setGone
import ui.address.AddressMetroStation

/**
 * Writes metro stations into a text view: each name after a dot in its line's colour, joined by the
 * separator. The view goes gone when there are no stations.
 */
object MetroStationFormatter {

    private const val LINE_MARK = "●"

    fun bind(textView: TextView, stations: List<AddressMetroStation>, separator: String) {
        textView.setGone(stations.isEmpty())
        textView.text = format(stations, separator)
    }

    fun format(stations: List<AddressMetroStation>, separator: String): CharSequence {
        val text = SpannableStringBuilder()
        stations.forEachIndexed { index, station ->
            if (index > 0) text.append(separator)
            val markStart = text.length
            text.append(LINE_MARK)
            text.setSpan(ForegroundColorSpan(station.color), markStart, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.append(' ').append(station.name)
        }
        return text
    }
}
