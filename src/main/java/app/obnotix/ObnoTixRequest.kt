/*
 * Wraps the download data that a storage permission request carries.
 */
package app.obnotix

import ru.hh.shared.core.ui.framework.fragment_plugin.common.webview.DownloadData

internal data class ObnoTixRequest(val downloadData: DownloadData)
