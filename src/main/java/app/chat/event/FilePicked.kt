package app.chat.event

import android.net.Uri

/**
 * The user picked a file to attach.
 */
class FilePicked(val uri: Uri) : ChatEffect()
