package ru.hh.shared.core.camera

import androidx.camera.video.Quality

/**
 * A video quality the camera may record in, as CameraX names it ([quality]).
 */
enum class VideoQuality(val quality: Quality) {
    SD(Quality.SD),
    HD(Quality.HD),
    FHD(Quality.FHD),
    UHD(Quality.UHD),
}
