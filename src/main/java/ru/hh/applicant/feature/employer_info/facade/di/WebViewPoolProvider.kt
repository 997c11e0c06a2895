/*
 * Every get call constructs a new WebViewPool of BrandedWebView, and the provider keeps no
 * reference to it.
 */
package ru.hh.applicant.feature.employer_info.facade.di

import javax.inject.Provider
import ru.hh.antibot_web_view.WebViewPool
import toothpick.InjectConstructor
import app.webview.client.BrandedWebView

@InjectConstructor
class WebViewPoolProvider : Provider<WebViewPool<BrandedWebView>> {
  override fun get() = WebViewPool<BrandedWebView>()
}
