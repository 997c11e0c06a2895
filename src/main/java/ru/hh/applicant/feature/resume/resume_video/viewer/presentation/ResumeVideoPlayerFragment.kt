package ru.hh.applicant.feature.resume.resume_video.viewer.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Plain stand-in for the resume video viewer (its view model and video controller are not in the
 * build): the platform's video view over the whole screen. It plays the video only when it can be
 * played; otherwise it stays still.
 */
class ResumeVideoPlayerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        VideoView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        (view as VideoView).setVideoPath(args.getString(ARG_VIDEO_PATH))
        if (args.getBoolean(ARG_CAN_PLAY)) view.start()
    }

    companion object {
        private const val ARG_VIDEO_PATH = "arg_video_path"
        private const val ARG_CAN_PLAY = "arg_can_play"

        fun newInstance(videoPath: String, canPlayVideo: Boolean): ResumeVideoPlayerFragment =
            ResumeVideoPlayerFragment().apply { arguments = bundleOf(ARG_VIDEO_PATH to videoPath, ARG_CAN_PLAY to canPlayVideo) }
    }
}
