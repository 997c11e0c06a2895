/*
 * Builds an action bottom sheet in code from ActionBottomSheetDialogParams stored in its
 * arguments. onCreateView lays out, top to bottom, an optional image, an optional themed icon, the
 * title, subtitle and description texts, and then one Button per item. A button tap sends an
 * ActionDismissResult with the request id to the parent fragment and then closes the sheet; a
 * cancel without a press sends Cancelled. A screen-shown event is tracked once, on the first
 * onResume, when the params ask for it.
 */
package ru.hh.shared.core.ui.design_system.organisms.dialog.action

import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.button.ButtonActionItem
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.button.ButtonActionStyle
import ru.hh.shared.core.ui.framework.fragment.FRAGMENT_ARGS_KEY
import ru.hh.shared.core.ui.framework.fragment.withArgs

/**
 * Bottom sheet with a picture or icon, a title, a subtitle, a description and a column of buttons. A pressed button
 * closes it and goes to the [ActionBottomSheetListener] that showed it (its parent fragment);
 * closing it otherwise reports [ActionBottomSheetResult.Cancelled].
 */
class ActionBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * The params are read on first use, which must come after the arguments are set; any other
     * stored type fails this cast.
     */
    private val params: ActionBottomSheetDialogParams by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getSerializable(FRAGMENT_ARGS_KEY) as ActionBottomSheetDialogParams
    }

    // Set once a button has answered, so the dismiss that follows is not reported as a cancel.
    private var answered = false

    /**
     * Kept on the instance, so a later onResume, such as after a return from the background, does
     * not track the screen again.
     */
    private var screenShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val density = resources.displayMetrics.density
        val padding = (16 * density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
        }
        // ButtonAction is the only kind of params, so this branch builds every sheet.
        when (val params = params) {
            is ActionBottomSheetDialogParams.ButtonAction -> {
                // Image and icon are separate options, so both are shown when both are set. The
                // size comes from dp: DEFAULT 64 at density 2 gives 128 px.
                params.imageRes?.let { imageRes ->
                    val size = (params.iconSize.sizeDp * density).toInt()
                    root.addView(ImageView(context).apply { setImageResource(imageRes) }, LinearLayout.LayoutParams(size, size))
                }
                params.iconAttr?.let { iconAttr ->
                    val size = (params.iconSize.sizeDp * density).toInt()
                    val icon = ImageView(context).apply {
                        // An attribute missing from the theme resolves to null, and then no icon
                        // or background is set.
                        resolveAttr(iconAttr)?.let { setImageResource(it.resourceId) }
                        (params.iconBackground as? ActionBottomSheetDialogParams.ButtonAction.IconBackground.Solid)
                            ?.let { resolveAttr(it.colorAttr) }
                            ?.let { setBackgroundColor(it.data) }
                    }
                    root.addView(icon, LinearLayout.LayoutParams(size, size))
                }
                // With no margin resource the texts and buttons reach the root's own padding.
                val margin = params.itemMarginHorizontalRes?.let { resources.getDimensionPixelSize(it) } ?: 0
                // Text sizes are set in sp: 20 for the title, 16 for the subtitle and 14 for the
                // description.
                params.titleRes?.let { root.addView(textView(it, 20f), itemLayoutParams(margin)) }
                params.subtitleRes?.let { root.addView(textView(it, 16f), itemLayoutParams(margin)) }
                params.descriptionRes?.let { root.addView(textView(it, 14f), itemLayoutParams(margin)) }
                params.buttons.forEach { item -> root.addView(button(item), itemLayoutParams(margin)) }
            }
        }
        return root
    }

    private fun itemLayoutParams(marginHorizontal: Int) =
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = marginHorizontal
            rightMargin = marginHorizontal
        }

    /**
     * Returns null when the theme does not define the attribute, and lets the value resolve
     * through references.
     */
    private fun resolveAttr(attr: Int): TypedValue? =
        TypedValue().takeIf { requireContext().theme.resolveAttribute(attr, it, true) }

    override fun onResume() {
        super.onResume()
        // The screen counts as shown once per opening of the sheet.
        val params = params as? ActionBottomSheetDialogParams.ButtonAction
        if (!screenShown) {
            screenShown = true
            params?.screenShownPluginParams?.let { ScreenAnalytics(it.hhtmContext).trackScreenShown() }
        }
    }

    private fun textView(textRes: Int, sizeSp: Float) = TextView(requireContext()).apply {
        setText(textRes)
        textSize = sizeSp
        gravity = Gravity.CENTER
    }

    private fun button(item: ButtonActionItem) = Button(requireContext()).apply {
        // A literal text wins over textRes; with neither, the button has no text.
        text = item.text ?: item.textRes?.let { getString(it) }
        isAllCaps = false
        // Only the primary button is filled; outline and secondary ones stay flat.
        if (item.style != ButtonActionStyle.PRIMARY) {
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }
        setOnClickListener { onItemClicked(item) }
    }

    /**
     * Only the interface is checked at runtime, not its type argument, so a parent that expects
     * another result type still passes this cast.
     */
    @Suppress("UNCHECKED_CAST")
    private fun listener() = parentFragment as? ActionBottomSheetListener<ActionBottomSheetResult.ActionDismissResult>

    private fun onItemClicked(item: ButtonActionItem) {
        // The flag is set before the listener and the dismiss, so no Cancelled is ever reported
        // after a button press.
        answered = true
        val requestId = (params as? ActionBottomSheetDialogParams.ButtonAction)?.requestId
        listener()?.onItemClicked(ActionBottomSheetResult.ActionDismissResult(item, requestId))
        // The result is delivered first and the sheet closes afterwards.
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!answered) listener()?.onDismissed(ActionBottomSheetResult.Cancelled)
    }

    companion object {
        private const val TAG = "ActionBottomSheetDialogFragment"

        /**
         * The params go into the fragment's arguments, so they must be Serializable;
         * ButtonActionItem and its id are Serializable too.
         */
        fun newInstance(params: ActionBottomSheetDialogParams) = ActionBottomSheetDialogFragment().withArgs(params)

        /**
         * Shows the sheet as a child of [parentFragment], which gets its result.
         */
        fun show(parentFragment: Fragment, params: ActionBottomSheetDialogParams) {
            newInstance(params).show(parentFragment.childFragmentManager, TAG)
        }
    }
}
