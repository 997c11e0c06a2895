/*
 * Binds a resume card from the older resume list: a FrameLayout root with a view named clickable,
 * a header, statistics, a sensitive banner text and a profile item banner.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.hh.android.R
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.banner.ResumeProfileItemBannerView
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.resume_statistics_view.ResumeStatisticsView
import ru.hh.applicant.feature.resume.list.old.custom_view.resume_header.ResumeHeaderView

/**
 * The views of the old resume list's resume card (layout/view_item_resume_list_item).
 */
class ViewItemResumeListItemBinding private constructor(
    val viewItemResumeListItemCardView: FrameLayout,
    val clickable: View,
    val header: ResumeHeaderView,
    val statistics: ResumeStatisticsView,
    val sensitiveBanner: TextView,
    val banner: ResumeProfileItemBannerView,
) : ViewBinding {

    /**
     * The card view is the view passed to bind, cast to FrameLayout, so getRoot returns exactly
     * what the caller bound.
     */
    override fun getRoot(): View = viewItemResumeListItemCardView

    companion object {
        /**
         * Passing any other view type throws ClassCastException at the cast. The other five parts
         * use camelCase ids and are found under the card.
         */
        @JvmStatic
        fun bind(view: View): ViewItemResumeListItemBinding = ViewItemResumeListItemBinding(
            viewItemResumeListItemCardView = view as FrameLayout,
            clickable = view.findViewById(R.id.viewItemResumeListItemClickable),
            header = view.findViewById(R.id.viewItemResumeListItemHeader),
            statistics = view.findViewById(R.id.viewItemResumeListItemStatistics),
            sensitiveBanner = view.findViewById(R.id.viewItemResumeListItemSensitiveBanner),
            banner = view.findViewById(R.id.viewItemResumeListItemBanner),
        )
    }
}
