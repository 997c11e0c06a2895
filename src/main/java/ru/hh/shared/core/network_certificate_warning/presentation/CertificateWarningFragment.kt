/*
 * Builds the certificate warning screen as a single padded TextView. Its text is three string
 * resources joined by blank lines.
 */
package ru.hh.shared.core.network_certificate_warning.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.hh.shared.core.network_certificate_warning.NetworkCertificateWarningResourceIds

/**
 * Tells the user that this device lacks the root certificates the app's connections need, and
 * what to do about it.
 */
class CertificateWarningFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            // Converts dp to pixels and truncates: at density 2.0 the padding is 32 px, and at 1.5
            // it is 24 px.
            val padding = (PADDING_DP * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            // Joining with two line breaks leaves one empty line between the paragraphs. getString
            // needs the fragment attached, which it is during onCreateView.
            text = listOf(
                NetworkCertificateWarningResourceIds.certificateWarningTextA,
                NetworkCertificateWarningResourceIds.certificateWarningTextB,
                NetworkCertificateWarningResourceIds.certificateWarningTextC,
            ).joinToString("\n\n") { getString(it) }
        }

    private companion object {
        const val PADDING_DP = 16
    }
}
