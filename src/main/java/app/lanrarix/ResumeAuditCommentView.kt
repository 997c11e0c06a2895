package app.lanrarix

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.TextView

/**
 * The expert's comment on a resume audit: its HTML shown as text, its links opened on tap, a link
 * relative to the site resolved against the country's host.
 */
class ResumeAuditCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextView(context, attrs) {

    fun setComment(comment: String, countryHost: String) {
        val absolute = comment.replace("href=\"/", "href=\"https://$countryHost/")
        text = Html.fromHtml(absolute, Html.FROM_HTML_MODE_LEGACY)
        movementMethod = LinkMovementMethod.getInstance()
    }
}
