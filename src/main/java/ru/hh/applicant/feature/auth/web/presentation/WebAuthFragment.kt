package ru.hh.applicant.feature.auth.web.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.hh.android.R
import ru.hh.applicant.feature.auth.core.domain.model.web.WebViewParams

/**
 * Stand-in for the sign-in on the web (the site's sign-in page and the social networks' ones,
 * sign-in services the app can't reach here): it refuses and tells the user to sign in with a
 * login and password. Back leaves it.
 */
class WebAuthFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            val padding = (PADDING_DP * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(android.graphics.Color.WHITE)
            setText(R.string.auth_web_unavailable)
        }

    companion object {
        private const val PADDING_DP = 16
        private const val ARG_PARAMS = "arg_params"

        fun newInstance(params: WebViewParams): WebAuthFragment =
            WebAuthFragment().apply { arguments = bundleOf(ARG_PARAMS to params) }
    }
}
