/*
 * Shows a captcha page the server asks for in a WebView. newInstance stores the CaptchaParams in
 * the fragment's arguments, and onCreateView reads them back to load the captcha's URL, so the
 * fragment must be created through newInstance.
 */
package ru.hh.shared.feature.captcha.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.hh.shared.feature.captcha.domain.CaptchaParams

/**
 * The captcha the server asks for, shown as its page.
 */
class CaptchaFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            // A WebViewClient that overrides nothing keeps the page's link navigation inside this
            // WebView.
            webViewClient = WebViewClient()
            // requireArguments throws when no arguments were set, and the cast fails when the
            // params are absent.
            val params = requireArguments().getSerializable(ARG_PARAMS) as CaptchaParams
            loadUrl(params.captchaUrl)
        }

    companion object {
        private const val ARG_PARAMS = "captcha_params"

        fun newInstance(params: CaptchaParams): CaptchaFragment =
            CaptchaFragment().apply { arguments = bundleOf(ARG_PARAMS to params) }
    }
}
