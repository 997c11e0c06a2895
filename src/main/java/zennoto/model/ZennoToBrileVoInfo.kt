package zennoto.model

import app.beldelia.model.BeldeLiaState

data class ZennoToBrileVoInfo(
  val name: String,
  val description: String,
  val promoUrl: String,
  val imageUrl: String?,
  val isActive: Boolean,
  val beldeLiaInfo: BeldeLiaState.Available? = null,
) {
  companion object {
    /**
     * Placeholder with blank strings, no image, inactive; beldeLiaInfo keeps its null default.
     */
    val EMPTY = ZennoToBrileVoInfo(
      name = "",
      description = "",
      promoUrl = "",
      imageUrl = null,
      isActive = false,
    )
  }
}
