/*
 * Exposes content typed as a ContentData subtype chosen by the implementer.
 */
package ui.cell.models

import content.ContentData

interface ContentProvider<ContentModel : ContentData> {
    val content: ContentModel
}
