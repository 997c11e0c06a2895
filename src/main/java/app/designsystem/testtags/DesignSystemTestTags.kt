/*
 * Groups the design system's test tag holders into one object, so each component's tags are
 * reached through a property such as DesignSystemTestTags.cellTags. Each property points at a
 * nested data object, and every holder is marked @Immutable so Compose may treat it as stable. The
 * nested objects declare no members here.
 */
package app.designsystem.testtags

import androidx.compose.runtime.Immutable

@Immutable
public data object DesignSystemTestTags {
    public val bannerTags: BannerTestTags = BannerTestTags
    /**
     * cardTags, buttonTags and badgeTags are private, so code outside this object reaches those
     * holders only by naming the nested objects directly.
     */
    private val cardTags: CardTestTags = CardTestTags
    public val cellTags: CellTestTags = CellTestTags
    public val radioCellTags: RadioCellTestTags = RadioCellTestTags
    public val cellLeftRadioTags: CellLeftRadioTestTags = CellLeftRadioTestTags
    public val cellLeftHeaderSubtitleDescriptionTags: CellLeftHeaderSubtitleDescriptionTestTags =
        CellLeftHeaderSubtitleDescriptionTestTags
    public val emptyStateTags: EmptyStateTestTags = EmptyStateTestTags
    public val bottomSheetTags: BottomSheetTestTags = BottomSheetTestTags
    public val textViewLayoutTags: TextViewLayoutTestTags = TextViewLayoutTestTags
    public val chipTags: ChipTestTags = ChipTestTags
    private val buttonTags: ButtonTestTags = ButtonTestTags
    private val badgeTags: BadgeTestTags = BadgeTestTags
    public val lineInputTags: LineInputTestTags = LineInputTestTags

    /**
     * As a data object, each holder's toString returns its own name, which keeps test output
     * readable.
     */
    @Immutable
    public data object BadgeTestTags
    @Immutable
    public data object BannerTestTags
    @Immutable
    public data object BottomSheetTestTags
    @Immutable
    public data object ButtonTestTags
    @Immutable
    public data object CardTestTags
    @Immutable
    public data object CellLeftHeaderSubtitleDescriptionTestTags
    @Immutable
    public data object CellLeftRadioTestTags
    @Immutable
    public data object CellTestTags
    @Immutable
    public data object ChipTestTags
    @Immutable
    public data object EmptyStateTestTags
    @Immutable
    public data object LineInputTestTags
    @Immutable
    public data object RadioCellTestTags
    @Immutable
    public data object TextViewLayoutTestTags
}
