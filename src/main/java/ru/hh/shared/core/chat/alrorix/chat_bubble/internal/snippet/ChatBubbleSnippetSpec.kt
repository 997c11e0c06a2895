/*
 * Models a chat bubble snippet as one of two immutable, Parcelable variants. LinkPreview holds a
 * link, optional texts and an optional image URL. Map holds optional texts, coordinates, a preview
 * flag and a list of Metro entries. Each class hand-writes equality, hashing and toString over
 * every field, and pairs writeToParcel with a nested Creator that must read fields in exactly the
 * order they were written. Text fields are NonCustomizableTextRes parcelables, so reading them
 * needs a class loader. Metro entries are instead written inline after a count and read back
 * through Metro.CREATOR.
 */
package ru.hh.shared.core.chat.alrorix.chat_bubble.internal.snippet

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Immutable

import ru.hh.shared.core.ui.alrorix.component.text.TextRes.NonCustomizableTextRes

@Immutable
sealed interface ChatBubbleSnippetSpec : Parcelable {

  /**
   * Every field takes part in equals, hashCode and the parcel, and only link is non-null.
   */
  @Immutable
  class LinkPreview(
    private val link: String,
    private val title: NonCustomizableTextRes?,
    private val label: NonCustomizableTextRes?,
    private val text: NonCustomizableTextRes?,
    private val imageUrl: String?
  ) : ChatBubbleSnippetSpec {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
      return other is LinkPreview &&
          link == other.link &&
          title == other.title &&
          label == other.label &&
          text == other.text &&
          imageUrl == other.imageUrl
    }

    override fun hashCode(): Int {
      var result = link.hashCode()
      // Null optionals contribute 0. A preview with all optionals null therefore hashes to
      // link.hashCode() * 923521, which is 31 to the fourth power, with Int overflow wrapping.
      result = 31 * result + (title?.hashCode() ?: 0)
      result = 31 * result + (label?.hashCode() ?: 0)
      result = 31 * result + (text?.hashCode() ?: 0)
      result = 31 * result + (imageUrl?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "LinkPreview(link=$link, title=$title, label=$label, text=$text, imageUrl=$imageUrl)"

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(link)
      // writeParcelable stores a null marker for a null text, which readParcelable turns back into
      // null. It also stores the concrete class name, which is why the reader passes a class
      // loader.
      out.writeParcelable(title, flags)
      out.writeParcelable(label, flags)
      out.writeParcelable(text, flags)
      out.writeString(imageUrl)
    }

    internal companion object {

      @JvmField
      val CREATOR: Parcelable.Creator<LinkPreview> = LinkPreviewCreator()
    }

    class LinkPreviewCreator : Parcelable.Creator<LinkPreview> {
      /**
       * Reads strictly in write order. link!! throws if a null string is found there, while
       * imageUrl may come back null.
       */
      override fun createFromParcel(parcel: Parcel): LinkPreview {
        return LinkPreview(
          link = parcel.readString()!!,
          title = parcel.readParcelable(LinkPreview::class.java.classLoader),
          label = parcel.readParcelable(LinkPreview::class.java.classLoader),
          text = parcel.readParcelable(LinkPreview::class.java.classLoader),
          imageUrl = parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<LinkPreview?> =
        arrayOfNulls(size)
    }
  }

  @Immutable
  class Map(
    private val label: NonCustomizableTextRes?,
    private val text: NonCustomizableTextRes?,
    private val latitude: Double,
    private val longitude: Double,
    private val mapPreviewEnabled: Boolean,
    private val metroList: List<Metro> = emptyList()
  ) : ChatBubbleSnippetSpec {

    override fun describeContents(): Int = 0

    /**
     * Coordinates are compared with compareTo rather than ==, so NaN equals NaN and 0.0 differs
     * from -0.0. This matches Double.hashCode, so equal maps hash alike.
     */
    override fun equals(other: Any?): Boolean =
      other is Map &&
        label == other.label &&
        text == other.text &&
        latitude.compareTo(other.latitude) == 0 &&
        longitude.compareTo(other.longitude) == 0 &&
        mapPreviewEnabled == other.mapPreviewEnabled &&
        metroList == other.metroList

    override fun hashCode(): Int {
      // On these nullable texts, hashCode() is Kotlin's Any? extension, which returns 0 for null.
      var result = label.hashCode()
      result = 31 * result + text.hashCode()
      result = 31 * result + latitude.hashCode()
      result = 31 * result + longitude.hashCode()
      result = 31 * result + mapPreviewEnabled.hashCode()
      result = 31 * result + metroList.hashCode()
      return result
    }

    override fun toString(): String =
      "Map(label=$label, text=$text, latitude=$latitude, longitude=$longitude, " +
        "mapPreviewEnabled=$mapPreviewEnabled, metroList=$metroList)"

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeParcelable(label, flags)
      out.writeParcelable(text, flags)
      out.writeDouble(latitude)
      out.writeDouble(longitude)
      out.writeInt(if (mapPreviewEnabled) 1 else 0)
      // The count goes first so the reader knows how many entries follow. Each Metro writes itself
      // inline with no class name, so it must be read with Metro.CREATOR, not readParcelable.
      out.writeInt(metroList.size)
      metroList.forEach { metro ->
        metro.writeToParcel(out, flags)
      }
    }

    /**
     * An entry of the map's metro list, with a required name and a Long color that both take part
     * in equality and the parcel.
     */
    @Immutable
    class Metro(
      private val name: NonCustomizableTextRes,
      private val color: Long
    ) : Parcelable {

      override fun describeContents(): Int = 0

      override fun equals(other: Any?): Boolean =
        other is Metro &&
          name == other.name &&
          color == other.color

      override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + color.hashCode()
        return result
      }

      override fun toString(): String =
        "Metro(name=$name, color=$color)"

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        out.writeParcelable(name, flags)
        out.writeLong(color)
      }

      internal companion object {

        @JvmField val CREATOR: Parcelable.Creator<Metro> = MetroCreator()
      }

      class MetroCreator : Parcelable.Creator<Metro> {
        /**
         * name!! throws if the parcel holds null here, which writeToParcel never writes because
         * name is non-null.
         */
        override fun createFromParcel(parcel: Parcel): Metro =
          Metro(
            name = parcel.readParcelable<NonCustomizableTextRes>(Metro::class.java.classLoader)!!,
            color = parcel.readLong()
          )

        override fun newArray(size: Int): Array<Metro?> =
          arrayOfNulls(size)
      }
    }

    internal companion object {

      @JvmField val CREATOR: Parcelable.Creator<Map> = MapCreator()
    }

    class MapCreator : Parcelable.Creator<Map> {
      override fun createFromParcel(parcel: Parcel): Map {
        val label: NonCustomizableTextRes? = parcel.readParcelable<NonCustomizableTextRes>(Map::class.java.classLoader)
        val text: NonCustomizableTextRes? = parcel.readParcelable(Map::class.java.classLoader)
        val latitude = parcel.readDouble()
        val longitude = parcel.readDouble()
        val isPreviewEnabled = parcel.readInt() != 0
        // A count of 0 yields an empty list. Otherwise add(index) with indexes rising from 0
        // appends in written order, so a size of 2 adds at 0 and then at 1.
        val metroListSize = parcel.readInt()
        val metroList = buildList(metroListSize) {
          repeat(metroListSize) { index ->
            add(index = index, element = Metro.CREATOR.createFromParcel(parcel))
          }
        }

        return Map(
          label = label,
          text = text,
          latitude = latitude,
          longitude = longitude,
          mapPreviewEnabled = isPreviewEnabled,
          metroList = metroList
        )
      }

      override fun newArray(size: Int): Array<Map?> =
        arrayOfNulls(size)
    }
  }
}
