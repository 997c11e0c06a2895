/*
 * Gathers the test-tag objects of the design-system components behind one immutable singleton, so
 * UI tests reach each component's tags through a single entry point. Each property holds the
 * shared tag object itself, not a new value. Public properties are the tags callers can reach
 * through this object. Private ones keep their component's tags out of this object's public
 * surface, and callers must import those objects directly.
 */
package app.alrorix.testtags

import androidx.compose.runtime.Immutable
import componenttags.ComponentTestTags
import moretags.MoreComponentTestTags
import ru.hh.shared.core.ui.alrorix.component.alert.AlertTags
import ru.hh.shared.core.ui.alrorix.component.badge.BadgeTags
import ru.hh.shared.core.ui.alrorix.component.banner.AlrorixBannerTestTags
import ru.hh.shared.core.ui.alrorix.component.button.ButtonTags
import ru.hh.shared.core.ui.alrorix.component.cell.CellTestTags
import ru.hh.shared.core.ui.alrorix.component.chips.ChipsTags
import ru.hh.shared.core.ui.alrorix.component.form_helper.FormHelperTags
import ru.hh.shared.core.ui.alrorix.component.input.AlrorixInputTestTags
import ru.hh.shared.core.ui.alrorix.component.link.LinkTags
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.NavigationBarTags
import ru.hh.shared.core.ui.alrorix.component.placeholder.PlaceholderTags
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarTags
import ru.hh.shared.core.ui.alrorix.component.swipe.AlrorixSwipeTestTags
import ru.hh.shared.core.ui.alrorix.component.tabbar.TabBarTestTags
import ru.hh.shared.core.ui.alrorix.component.tabs.TabsTags
import ru.hh.shared.core.ui.alrorix.component.tag.TagTags
import ru.hh.shared.core.ui.alrorix.component.textarea.TextareaTags
import ru.hh.shared.core.ui.alrorix.component.title.TitleTags

@Immutable
data object AlrorixTestTags {

	val buttonTags = ButtonTags

	val badgeTags = BadgeTags

	val chipsTags = ChipsTags

	/**
	 * Private, so AlertTags cannot be reached through this object.
	 */
	private val alertTags = AlertTags

	val inputTags = AlrorixInputTestTags

	private val bannerTags = AlrorixBannerTestTags

	val linkTags = LinkTags

	val textareaTags = TextareaTags

	val cellTags = CellTestTags

	val navigationBarTags = NavigationBarTags

	private val titleTags = TitleTags

	val formHelperTags = FormHelperTags

	private val tagTags = TagTags

	private val placeholderTags = PlaceholderTags

	private val moreComponentTags = MoreComponentTestTags

	val tabbarTags = TabBarTestTags

	private val componentTags = ComponentTestTags

	val snackbarTags = SnackbarTags

	val tabsTags = TabsTags

	val swipeTags = AlrorixSwipeTestTags
}
