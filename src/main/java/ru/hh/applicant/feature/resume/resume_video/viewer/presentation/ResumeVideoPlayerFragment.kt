package ru.hh.applicant.feature.resume.resume_video.viewer.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Plain stand-in for the resume video viewer (its view model and video controller are not in the
 * build): the platform's video view over the whole screen, with the video's address below it. It plays
 * the video only when it can be played; otherwise it stays still.
 */
class ResumeVideoPlayerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(VideoView(context))
            addView(TextView(context), FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val videoView = (view as ViewGroup).getChildAt(0) as VideoView
        videoView.setVideoPath(args.getString(ARG_VIDEO_PATH))
        (view.getChildAt(1) as TextView).text = args.getString(ARG_VIDEO_PATH)
        if (args.getBoolean(ARG_CAN_PLAY)) videoView.start()
    }

    companion object {
        private const val ARG_VIDEO_PATH = "arg_video_path"
        private const val ARG_CAN_PLAY = "arg_can_play"

        fun newInstance(videoPath: String, canPlayVideo: Boolean): ResumeVideoPlayerFragment =
            ResumeVideoPlayerFragment().apply { arguments = bundleOf(ARG_VIDEO_PATH to videoPath, ARG_CAN_PLAY to canPlayVideo) }
    }
}
