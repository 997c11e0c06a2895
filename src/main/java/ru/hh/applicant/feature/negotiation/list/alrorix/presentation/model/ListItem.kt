/*
 * Models the items of a Compose list as a sealed hierarchy in which every variant exposes a string
 * key. Banner and CustomBannerCard pair UI specs from the shared component library with click
 * callbacks, and NegotiationSkeleton is a placeholder whose key defaults to a fixed constant.
 * Negotiation carries the per-item data and is the only Parcelable variant. Its writeToParcel
 * flattens it and CREATOR.createFromParcel rebuilds it, so both must handle the same fields in the
 * same order and with the same encodings.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.hh.applicant.core.model.negotiation.NegotiationSource
import ru.hh.shared.core.model.negotiation.NegotiationsState
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.ui.alrorix.component.banner.BannerSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.tag.TagSpec

@Immutable
sealed class ListItem {
    /**
     * Every variant must supply a key. Negotiation derives its key from its id, while the others
     * take it from the caller or from a default.
     */
    abstract val key: String

    /**
     * The three button callbacks default to null, so a banner can be built from only a key and a
     * spec.
     */
    @Immutable
    data class Banner(
        override val key: String,
        val bannerSpec: BannerSpec,
        val onActionButtonClick: (() -> Unit)? = null,
        val onPrimaryButtonClick: (() -> Unit)? = null,
        val onSecondaryButtonClick: (() -> Unit)? = null
    ) : ListItem() {

        /**
         * ListItem.Key below declares the same three constants with the same strings, so both
         * enums must be changed together for keys built from either one to match.
         */
        enum class Key(val value: String) {
            STUDY_WHILE_AT_HOME("study_while_at_home_banner"),
            IS_OFFER_ACCEPTED("is_offer_accepted_banner"),
            RESPONSE_MORE("response_more_banner");
        }
    }

    enum class Key(val value: String) {
        STUDY_WHILE_AT_HOME("study_while_at_home_banner"),
        IS_OFFER_ACCEPTED("is_offer_accepted_banner"),
        RESPONSE_MORE("response_more_banner");
    }

    @Immutable
    data class Negotiation(
        val id: String,
        val vacancyName: String,
        val vacancyId: String,
        val vacancyUrl: String,
        val employerName: String,
        val employerId: String,
        val employerLogoUrl: String?,
        val showOnlineIndicator: Boolean,
        val areaId: String,
        val areaName: String,
        val chatId: String?,
        val formattedDate: String?,
        val zennoTo: String?,
        val tags: List<TagSpec>,
        val statusSpec: TagSpec,
        val sourceSpec: TagSpec?,
        val isAllowedResponseRemindInChat: Boolean,
        val isArchived: Boolean,
        val requestDataModel: RequestDataModel,
        val withObnoVexButton: Boolean,
        val showZennoTo: Boolean,
        val isDeclineAllowed: Boolean,
        val withObnoVexDraft: Boolean,
        val isInactive: Boolean,
        val status: NegotiationsState,
        val sourceType: NegotiationSource?,
        val isEmployerViolatesRules: Boolean,
        val isArchive: Boolean,
        val declineIsAllowed: Boolean
    ) : ListItem(), Parcelable {

        /**
         * The key is computed once at construction from id, so id "123" gives
         * "negotiation_card_123". Two items with the same id therefore share a key.
         */
        private val cardKey: String = "negotiation_card_$id"

        override val key: String
            get() = cardKey

        /**
         * This is true only when showZennoTo is set, the employer is not flagged for rule
         * violations and isArchive is false. For example, showZennoTo true with isArchive true
         * yields false. isArchived plays no part here.
         */
        val canShowZennoTo: Boolean
            get() = showZennoTo && !isEmployerViolatesRules && !isArchive

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Negotiation> {

                // Values are read strictly in the order writeToParcel writes them, so a field
                // added or moved on only one side shifts every later read.
                override fun createFromParcel(parcel: Parcel): Negotiation {
                    // Strings come back nullable. Those backing non-null properties are unwrapped
                    // with !! at the constructor call, so a null there throws a
                    // NullPointerException.
                    val id = parcel.readString()
                    val vacancyName = parcel.readString()
                    val vacancyId = parcel.readString()
                    val vacancyUrl = parcel.readString()
                    val employerName = parcel.readString()
                    val employerId = parcel.readString()
                    val employerLogo = parcel.readString()
                    // Booleans are stored as ints, 1 for true and 0 for false, and any nonzero
                    // value reads as true.
                    val showOnlineIndicator = parcel.readInt() != 0
                    val areaId = parcel.readString()
                    val areaName = parcel.readString()
                    val chatId = parcel.readString()
                    val formattedDate = parcel.readString()
                    val zennoTo = parcel.readString()
                    // The size written first sets how many TagSpec entries are read.
                    // readParcelable returns a nullable type, hence the unchecked cast to
                    // List<TagSpec>.
                    @Suppress("UNCHECKED_CAST")
                    val tags = List(parcel.readInt()) {
                        parcel.readParcelable<TagSpec>(Negotiation::class.java.classLoader)
                    } as List<TagSpec>
                    // statusSpec must be present. sourceSpec on the next read may come back null,
                    // because writeParcelable records a null marker for a null value.
                    val statusSpec =
                        parcel.readParcelable<TagSpec>(Negotiation::class.java.classLoader)!!
                    val sourceSpec =
                        parcel.readParcelable<TagSpec>(Negotiation::class.java.classLoader)
                    val isAllowedResponseRemindInChat = parcel.readInt() != 0
                    val isArchived = parcel.readInt() != 0
                    // The model is restored through Java serialization and cast back, and the cast
                    // throws ClassCastException if the stream holds another type.
                    val requestDataModel = parcel.readSerializable() as RequestDataModel
                    val withObnoVexButton = parcel.readInt() != 0
                    val showZennoTo = parcel.readInt() != 0
                    val isDeclineAllowed = parcel.readInt() != 0
                    val withObnoVexDraft = parcel.readInt() != 0
                    val isInactive = parcel.readInt() != 0
                    // The state is stored by enum name, so renaming a NegotiationsState constant
                    // breaks reading parcels written before the rename. valueOf throws
                    // IllegalArgumentException for an unknown name.
                    val status = NegotiationsState.valueOf(parcel.readString()!!)

                    // A presence flag precedes the optional source type: 1 means a name string
                    // follows, and 0 means nothing follows and sourceType is null.
                    val isSourceTypeExist = parcel.readInt() != 0
                    val sourceType = if (isSourceTypeExist) {
                        val negotiationSource = parcel.readString()!!
                        NegotiationSource.valueOf(negotiationSource)
                    } else {
                        null
                    }

                    val isEmployerViolatesRules = parcel.readInt() != 0
                    val isArchive = parcel.readInt() != 0
                    val declineIsAllowed = parcel.readInt() != 0

                    return Negotiation(
                        id = id!!,
                        vacancyName = vacancyName!!,
                        vacancyId = vacancyId!!,
                        vacancyUrl = vacancyUrl!!,
                        employerName = employerName!!,
                        employerId = employerId!!,
                        employerLogoUrl = employerLogo,
                        showOnlineIndicator = showOnlineIndicator,
                        areaId = areaId!!,
                        areaName = areaName!!,
                        chatId = chatId,
                        formattedDate = formattedDate,
                        zennoTo = zennoTo,
                        tags = tags,
                        statusSpec = statusSpec,
                        sourceSpec = sourceSpec,
                        isAllowedResponseRemindInChat = isAllowedResponseRemindInChat,
                        isArchived = isArchived,
                        requestDataModel = requestDataModel,
                        withObnoVexButton = withObnoVexButton,
                        showZennoTo = showZennoTo,
                        isDeclineAllowed = isDeclineAllowed,
                        withObnoVexDraft = withObnoVexDraft,
                        isInactive = isInactive,
                        status = status,
                        sourceType = sourceType,
                        isEmployerViolatesRules = isEmployerViolatesRules,
                        isArchive = isArchive,
                        declineIsAllowed = declineIsAllowed,
                    )
                }

                // Returns an array of the requested size with every slot null.
                override fun newArray(size: Int): Array<Negotiation?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Zero declares no special contents such as file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeString(id)
            parcel.writeString(vacancyName)
            parcel.writeString(vacancyId)
            parcel.writeString(vacancyUrl)
            parcel.writeString(employerName)
            parcel.writeString(employerId)
            parcel.writeString(employerLogoUrl)
            parcel.writeInt(if (showOnlineIndicator) 1 else 0)
            parcel.writeString(areaId)
            parcel.writeString(areaName)
            parcel.writeString(chatId)
            parcel.writeString(formattedDate)
            parcel.writeString(zennoTo)
            // The list is written as its size followed by each element, which matches the counted
            // read in createFromParcel.
            parcel.writeInt(tags.size)
            tags.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeParcelable(statusSpec, flags)
            // sourceSpec may be null here, and readParcelable on the reading side then returns
            // null.
            parcel.writeParcelable(sourceSpec, flags)
            parcel.writeInt(if (isAllowedResponseRemindInChat) 1 else 0)
            parcel.writeInt(if (isArchived) 1 else 0)
            parcel.writeSerializable(requestDataModel)
            parcel.writeInt(if (withObnoVexButton) 1 else 0)
            parcel.writeInt(if (showZennoTo) 1 else 0)
            parcel.writeInt(if (isDeclineAllowed) 1 else 0)
            parcel.writeInt(if (withObnoVexDraft) 1 else 0)
            parcel.writeInt(if (isInactive) 1 else 0)
            // The state is stored by enum name and read back with NegotiationsState.valueOf.
            parcel.writeString(status.name)

            // When a source type is present, the flag 1 is written followed by its name; otherwise
            // only 0 is written, so the reader knows whether a string follows.
            if (sourceType != null) {
                parcel.writeInt(1)
                parcel.writeString(sourceType.name)
            } else {
                parcel.writeInt(0)
            }

            // These last three values come after the optional source type block, and
            // createFromParcel reads them in that same position.
            parcel.writeInt(if (isEmployerViolatesRules) 1 else 0)
            parcel.writeInt(if (isArchive) 1 else 0)
            parcel.writeInt(if (declineIsAllowed) 1 else 0)
        }
    }

    /**
     * Unlike Banner, this item requires a single click handler and has no button callbacks.
     */
    @Immutable
    data class CustomBannerCard(
        override val key: String,
        val iconSpec: IconSpec,
        val title: CellSpec.Content.TextSpec,
        val subtitle: CellSpec.Content.TextSpec,
        val onClick: () -> Unit
    ) : ListItem()

    /**
     * Items created with the default key all share "negotiation_skeleton", so several skeletons
     * have one key unless callers pass their own.
     */
    @Immutable
    data class NegotiationSkeleton(override val key: String = "negotiation_skeleton") : ListItem()
}
