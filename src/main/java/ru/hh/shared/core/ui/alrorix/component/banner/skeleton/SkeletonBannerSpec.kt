/*
 * Describes an immutable, parcelable placeholder banner: how many text lines it has, an optional
 * action, up to two button slots and the card look. Each slot is either a Loading button of a set
 * width or a Data button with a label.
 */
package ru.hh.shared.core.ui.alrorix.component.banner.skeleton

import android.os.Parcelable
import androidx.annotation.IntRange
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import ui.parcel.DpParceler
import ru.hh.shared.core.ui.alrorix.component.banner.BannerDefaults
import ru.hh.shared.core.ui.alrorix.component.banner.BannerSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

@Immutable
@Parcelize
public data class SkeletonBannerSpec(
    @IntRange(1, 3) private val descriptionLineCount: Int = 2,
    @IntRange(0, 3) private val headerLineCount: Int = 1,
    private val actionSpec: BannerSpec.BannerActionSpec? = null,
    private val firstButtonSpec: SkeletonBannerButtonSpec? = null,
    private val secondButtonSpec: SkeletonBannerButtonSpec? = null,
    private val cardSpec: CardSpec = BannerDefaults.cardSpec,
) : Parcelable {

    /**
     * Sealed, so a slot holds one of the two variants, and each of them must be parcelable.
     */
    @Immutable
    public sealed interface SkeletonBannerButtonSpec : Parcelable {

        /**
         * Dp is written with DpParceler; the default width is BannerDefaults.imageSize (100.dp).
         */
        @Immutable
        @Parcelize
        public data class Loading(
            private val mode: ButtonSpec.Mode,
            private val style: ButtonSpec.Style = ButtonSpec.Style.Neutral,
            private val width: @WriteWith<DpParceler> Dp = BannerDefaults.imageSize,
        ) : SkeletonBannerButtonSpec

        /**
         * label has no default, so callers must pass it, even if null.
         */
        @Immutable
        @Parcelize
        public data class Data(
            private val mode: ButtonSpec.Mode,
            private val style: ButtonSpec.Style = ButtonSpec.Style.Neutral,
            private val label: TextRes?,
            private val icon: IconRes? = null,
        ) : SkeletonBannerButtonSpec
    }
}
