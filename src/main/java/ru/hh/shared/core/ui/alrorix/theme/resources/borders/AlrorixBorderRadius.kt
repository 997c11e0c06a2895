package ru.hh.shared.core.ui.alrorix.theme.resources.borders

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable

/**
 * Класс, который содержит информацию о закруглении краев сущности.
 */
@Immutable
public data class AlrorixBorderRadius(
  val topStart: AlrorixCornerSize = AlrorixCornerSize.Static0,
  val topEnd: AlrorixCornerSize = AlrorixCornerSize.Static0,
  val bottomStart: AlrorixCornerSize = AlrorixCornerSize.Static0,
  val bottomEnd: AlrorixCornerSize = AlrorixCornerSize.Static0
) : Parcelable {

  /**
   * Создаем одинаковое округление углов во всех четырех angle
   */
  public constructor(all: AlrorixCornerSize) : this(all, all, all, all)

  /**
   * Создаем одинаковое округление верхних (top) и нижних (bottom) углов
   */
  public constructor(
    top: AlrorixCornerSize = AlrorixCornerSize.Static0,
    bottom: AlrorixCornerSize = AlrorixCornerSize.Static0
  ) : this(top, top, bottom, bottom)

  override fun describeContents(): Int = 0

  /**
   * The four corners are written as enum constant names in the order topStart, topEnd,
   * bottomStart, bottomEnd. createFromParcel reads them back by position, so both orders must
   * match.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(topStart.name)
    parcel.writeString(topEnd.name)
    parcel.writeString(bottomStart.name)
    parcel.writeString(bottomEnd.name)
  }

  public companion object {

    @JvmField
      public val CREATOR: Parcelable.Creator<AlrorixBorderRadius> = BorderRadiusCreator()

    private val circle: AlrorixBorderRadius = AlrorixBorderRadius(AlrorixCornerSize.Circle)

  }

  public class BorderRadiusCreator : Parcelable.Creator<AlrorixBorderRadius> {

    override fun createFromParcel(parcel: Parcel): AlrorixBorderRadius {
      // A null string or a name no longer in AlrorixCornerSize throws here. There is no fallback
      // to Static0.
      return AlrorixBorderRadius(
        enumValueOf(parcel.readString()!!),
        enumValueOf(parcel.readString()!!),
        enumValueOf(parcel.readString()!!),
        enumValueOf(parcel.readString()!!),
      )
    }

    override fun newArray(size: Int): Array<AlrorixBorderRadius?> = arrayOfNulls(size)

  }

}
