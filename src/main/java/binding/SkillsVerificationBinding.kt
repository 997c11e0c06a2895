/*
 * Wraps a skills verification cell's root and its validity text, looked up by id once in bind so
 * holders keep the references.
 */
package binding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.hh.android.R

/**
 * The views of layout/cell_skills_verification_validity.
 */
class SkillsVerificationBinding private constructor(
    private val root: View,
    val textView: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * Static for Java callers: SkillsVerificationBinding.bind(view).
         */
        @JvmStatic
        fun bind(view: View): SkillsVerificationBinding = SkillsVerificationBinding(
            root = view,
            textView = view.findViewById(R.id.skills_verification_validity_text),
        )
    }
}
