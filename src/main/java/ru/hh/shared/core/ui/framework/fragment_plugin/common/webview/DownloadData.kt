package ru.hh.shared.core.ui.framework.fragment_plugin.common.webview

/**
 * A file a web page asks to download: its address.
 */
data class DownloadData(val url: String)
