/*
 * Names where a recording is stored: the app cache, or a shared media folder given by its standard
 * Environment directory name.
 */
package ru.hh.shared.core.camera

import android.os.Environment

sealed interface VideoRecordingPlace {

    data object CacheRecordingPlace : VideoRecordingPlace {
        override fun toString(): String = "Cache"
    }

    enum class MediaFiles(val relativePath: String) : VideoRecordingPlace {
        DCIM(Environment.DIRECTORY_DCIM),
        MOVIES(Environment.DIRECTORY_MOVIES),
        PICTURES(Environment.DIRECTORY_PICTURES);
    }
}
