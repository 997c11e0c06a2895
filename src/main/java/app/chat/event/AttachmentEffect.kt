/*
 * Effect that carries an attachment, which may be null.
 */
package app.chat.event

import chat.attachment.AttachContent

internal class AttachmentEffect(
    val attachment: AttachContent?
) : ChatEffect()
