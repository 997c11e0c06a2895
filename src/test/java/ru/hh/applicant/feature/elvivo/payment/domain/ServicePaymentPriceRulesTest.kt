/*
 * Checks ServicePaymentPriceUtils and the ServicePaymentEditCommand functions on a fixed
 * ServicePaymentInfo. The info has packages plus and video, periods m1 (selected) and m3, and
 * three prices. Each edit command maps one info to a new one, so the tests chain commands with
 * fold or apply them one at a time and pass the result to the price helpers. A price is looked up
 * by a key built from the service, the chosen packages and the period; a key missing from the
 * price list gives no price.
 */
package ru.hh.applicant.feature.elvivo.payment.domain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import resource.Resource
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentEditCommand
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.applicant.feature.elvivo.payment.utils.ServicePaymentPriceUtils
import servicepayment.PackageOption
import servicepayment.PeriodOption
import servicepayment.PriceOption
import servicepayment.PromocodeDetails
import servicepayment.PromocodeDraft
import servicepayment.ServicePaymentInfo
import servicepayment.ServicePaymentPackages

class ServicePaymentPriceRulesTest {

    /**
     * m1 is selected and no package is, so the default key is RESUME_AUDIT_M1 at 1000.0; no price
     * exists for plus or video alone.
     */
    private val info = ServicePaymentInfo(
        packages = ServicePaymentPackages(
            packageOptions = listOf(PackageOption("plus", false), PackageOption("video", false)),
            periodOptions = listOf(PeriodOption("m1", true), PeriodOption("m3", false)),
            prices = listOf(
                PriceOption("RESUME_AUDIT_M1", 1000.0),
                PriceOption("RESUME_AUDIT_M3", 2500.0),
                PriceOption("RESUME_AUDIT_PLUS_VIDEO_M3", 4000.0),
            ),
        ),
        currency = null,
    )

    @Test
    fun `the price follows the chosen packages and period, and a choice the server has no price for gives none`() {
        // The params have no packageId, so keys start with the service's name.
        val utils = ServicePaymentPriceUtils(ServicePaymentParams(ApplicantServiceId.RESUME_AUDIT))
        assertEquals(1000.0, utils.getPrice(info)!!, 0.0)

        // fold applies the commands in order to the same info: plus, then video, then period m3.
        val chosen = listOf(
            ServicePaymentEditCommand.selectPackage("plus"),
            ServicePaymentEditCommand.selectPackage("video"),
            ServicePaymentEditCommand.selectPeriod("m3"),
        ).fold(info) { state, command -> command(state) }
        // The key joins the service, the chosen packages and the period in upper case with
        // underscores, so m3 becomes M3.
        assertEquals("RESUME_AUDIT_PLUS_VIDEO_M3", utils.buildPriceKey(chosen, "m3"))
        assertEquals(4000.0, utils.getPrice(chosen)!!, 0.0)

        // A second tap on a package takes it off again; no price stands for "plus" alone.
        val unchosen = ServicePaymentEditCommand.selectPackage("video")(chosen)
        assertNull(utils.getPrice(unchosen))
    }

    @Test
    fun `a link's package stands in the service's place and the marketplace takes its one price`() {
        // The packageId "Expert" replaces RESUME_AUDIT in the key and is upper-cased; a null
        // period leaves the period suffix off.
        val packageUtils = ServicePaymentPriceUtils(ServicePaymentParams(ApplicantServiceId.RESUME_AUDIT, packageId = "Expert"))
        assertEquals("EXPERT_M1", packageUtils.buildPriceKey(info, "m1"))
        assertEquals("EXPERT", packageUtils.buildPriceKey(info, null))

        // For MARKETPLACE, passing m3 still yields the 1000.0 entry, not the m3 price of 2500.0.
        val marketplace = ServicePaymentPriceUtils(ServicePaymentParams(ApplicantServiceId.MARKETPLACE))
        assertEquals(1000.0, marketplace.findPriceEntry(ApplicantServiceId.MARKETPLACE, info, "m3")!!.price, 0.0)
    }

    @Test
    fun `a promocode is free when it says so or costs nothing`() {
        val utils = ServicePaymentPriceUtils(ServicePaymentParams(ApplicantServiceId.RESUME_AUDIT))
        // isFree makes a code free whatever its price; otherwise only a price of exactly 0.0
        // counts, so 0.01 is paid.
        assertTrue(utils.isPromocodeFree(PromocodeDetails(price = 500.0, isFree = true, appliedPackage = null)))
        assertTrue(utils.isPromocodeFree(PromocodeDetails(price = 0.0, isFree = false, appliedPackage = null)))
        assertFalse(utils.isPromocodeFree(PromocodeDetails(price = 0.01, isFree = false, appliedPackage = null)))
    }

    @Test
    fun `editing a checked promocode keeps its details but drops their package, and applying moves the draft`() {
        val details = PromocodeDetails(price = 100.0, isFree = false, appliedPackage = "plus")
        // A newly typed code starts with an empty check result.
        val typed = ServicePaymentEditCommand.setPromocodeDraft("SALE")(info)
        assertEquals(PromocodeDraft("SALE", Resource.Empty), typed.promocodeDraft)

        val checked = ServicePaymentEditCommand.setPromocodeDetailsDraft(Resource.Success(details))(typed)
        // Retyping after a check keeps the fetched details but clears their appliedPackage.
        val edited = ServicePaymentEditCommand.setPromocodeDraft("SALE2")(checked)
        assertEquals(PromocodeDraft("SALE2", Resource.Success(details.copy(appliedPackage = null))), edited.promocodeDraft)

        // Applying moves the draft's code SALE, with the given details, into appliedPromocode and
        // clears the draft.
        val applied = ServicePaymentEditCommand.applyPromocode(Resource.Success(details))(checked)
        assertNull(applied.promocodeDraft)
        assertEquals(PromocodeDraft("SALE", Resource.Success(details)), applied.appliedPromocode)
    }
}
