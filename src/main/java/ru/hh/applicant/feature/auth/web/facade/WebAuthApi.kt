package ru.hh.applicant.feature.auth.web.facade

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.auth.core.domain.model.web.WebViewParams
import ru.hh.applicant.feature.auth.web.presentation.WebAuthFragment
import toothpick.InjectConstructor

/**
 * The sign-in on the web as the app opens it.
 */
@InjectConstructor
class WebAuthApi {

    fun createFragment(webViewParams: WebViewParams): Fragment = WebAuthFragment.newInstance(webViewParams)
}
