/*
 * Shows one chat image across the whole screen. The view is an ImageView made in code, and Glide
 * loads the device copy or the URL into it once the view exists.
 */
package ru.hh.shared.feature.chat.image_viewer.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import ru.hh.shared.core.ui.framework.fragment.FRAGMENT_ARGS_KEY
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.feature.chat.image_viewer.api.ChatImageViewerParams

/**
 * A chat's image over the whole screen, fitted inside it.
 */
class ChatImageViewerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            setBackgroundColor(Color.BLACK)
            // FIT_CENTER scales the whole image to fit inside the screen and keeps its
            // proportions, with black where it doesn't fill.
            scaleType = ImageView.ScaleType.FIT_CENTER
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The params must be in the arguments under FRAGMENT_ARGS_KEY; without them the screen
        // throws at once instead of showing nothing.
        @Suppress("DEPRECATION")
        val params = requireArguments().getParcelable<ChatImageViewerParams>(FRAGMENT_ARGS_KEY)
            ?: throw IllegalStateException("No image to show")
        // The device copy wins, and imageUrl is loaded only when localUri is null.
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(params.localUri ?: params.imageUrl).into(view as ImageView)
    }

    companion object {
        fun newInstance(params: ChatImageViewerParams): ChatImageViewerFragment = ChatImageViewerFragment().withArgs(params)
    }
}
