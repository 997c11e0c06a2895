/*
 * Reports upload progress as a percentage and the last uploaded part, with uploadId defaulting to
 * null.
 */
package app.upload.progress

data class VideoUploadProgress(
    val uploadId: String? = null,
    val percentageProgress: Int,
    val lastUploadedPart: Long,
)
