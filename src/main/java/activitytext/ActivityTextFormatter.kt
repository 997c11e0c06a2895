package activitytext

import java.text.SimpleDateFormat
import java.util.Locale
import ru.hh.shared.core.ui.framework.online_status.OnlineStatus

/**
 * The line under a chat's title that tells when the other side was online.
 */
object ActivityTextFormatter {

    fun format(status: OnlineStatus): String = when (status) {
        is OnlineStatus.Online -> "в сети"
        is OnlineStatus.WasOnline -> "был(а) в сети " + SimpleDateFormat("d MMMM, HH:mm", Locale("ru")).format(status.lastActivityAt)
        is OnlineStatus.Unknown -> ""
    }
}
