package ru.hh.shared.core.ui.alrorix.theme.resources.borders

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

/**
 * Базовая абстрактная иерархия радиусов округления. Представляет собой как два кастомных CornerSize, так и набор базовых со стандартными
 * числовыми значениями
 */
@Immutable
public sealed interface AlrorixCornerSizeValue : Parcelable {

  /**
   * Один из возможных вариантов для скругления, в котором числовое значение задано в dp.
   *
   * @see AlrorixBaseBorderRadius
   */
  @Parcelize
  @Immutable
  public data class Static(val size: AlrorixBaseBorderRadius) : AlrorixCornerSizeValue

  /**
   * Один из возможных вариантов для скругления, в котором числовое значение задано в процентах и автоматически подстраиваемое под
   * необходимое значение.
   */
  @Immutable
  public data object Circle : AlrorixCornerSizeValue {

    @JvmField
      public val CREATOR: Parcelable.Creator<Circle> = CircleCreator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // This writes a single int even though the object has no state. createFromParcel consumes
      // exactly this int, so both sides must change together.
      parcel.writeInt(1)
    }

    public class CircleCreator : Parcelable.Creator<Circle> {
      override fun createFromParcel(parcel: Parcel): Circle {
        // The value is discarded. Reading it keeps the parcel position aligned for later reads,
        // and the single object instance is returned.
        parcel.readInt()

        return Circle
      }

      override fun newArray(size: Int): Array<Circle?> = arrayOfNulls(size)

    }

  }

}
