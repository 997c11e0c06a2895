/*
 * Builds state-update functions for a service payment screen. Each factory captures its arguments
 * and returns a lambda that takes the current ServicePaymentInfo and returns a changed copy,
 * leaving the input as it is. The caller applies the lambda to the current state to get the next
 * one. The promocode functions work as a set: setPromocodeDraft creates or edits the draft,
 * setPromocodeDetailsDraft stores a result in it, applyPromocode moves it to appliedPromocode, and
 * clearPromocodeDraft resets it to an empty draft.
 */
package ru.hh.applicant.feature.elvivo.payment.domain.mvi

import servicepayment.PromocodeDetails
import servicepayment.PromocodeDraft
import servicepayment.ServicePaymentInfo
import resource.Resource
import ru.hh.applicant.feature.elvivo.payment.domain.model.ServicePaymentCheckStatus
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentEmployer

internal object ServicePaymentEditCommand {
    /**
     * Passing null stores null, which clears the selection.
     */
    fun selectEmployer(selectedEmployer: ServicePaymentEmployer?): (ServicePaymentInfo) -> ServicePaymentInfo = { info ->
        info.copy(
            selectedEmployer = selectedEmployer
        )
    }

    /**
     * Unlike the resume, period and payment-method selectors, this toggles only the matching
     * package and leaves the others untouched, so several packages can be selected at once.
     */
    fun selectPackage(code: String): (ServicePaymentInfo) -> ServicePaymentInfo = { info ->
        val packageOptions = info.packages.packageOptions.map { option ->
            if (option.code == code) {
                // For example, with A selected and B not, selectPackage("A") unselects A and
                // leaves B unselected.
                option.copy(isSelected = !option.isSelected)
            } else {
                option
            }
        }
        info.copy(
            packages = info.packages.copy(
                packageOptions = packageOptions
            )
        )
    }

    /**
     * Single choice: the matching resume is selected and every other one is cleared. An unknown id
     * deselects all, and a null resume list stays null.
     */
    fun selectResume(id: String): (ServicePaymentInfo) -> ServicePaymentInfo = { info ->
        val resumes = info.resumes?.map { resumeOption ->
            resumeOption.copy(isSelected = resumeOption.id == id)
        }
        info.copy(
            resumes = resumes
        )
    }

    /**
     * Single choice by code, the same way as resumes.
     */
    fun selectPeriod(code: String): (ServicePaymentInfo) -> ServicePaymentInfo = { info ->
        val periodOptions = info.packages.periodOptions.map { periodOption ->
            periodOption.copy(isSelected = periodOption.code == code)
        }
        info.copy(
            packages = info.packages.copy(
                periodOptions = periodOptions
            )
        )
    }

    /**
     * The id argument is compared with each option's code field.
     */
    fun selectPaymentMethod(id: String): (ServicePaymentInfo) -> ServicePaymentInfo = { info ->
        val paymentMethods = info.paymentMethods.map { paymentMethodOption ->
            paymentMethodOption.copy(
                isSelected = paymentMethodOption.code == id
            )
        }
        info.copy(
            paymentMethods = paymentMethods
        )
    }

    /**
     * With no draft, the safe call gives null, so appliedPromocode ends up null as well.
     */
    fun applyPromocode(details: Resource<PromocodeDetails>): (ServicePaymentInfo) -> ServicePaymentInfo = { info ->
        // The draft becomes the applied promocode and the draft itself is cleared
        info.copy(
            appliedPromocode = info.promocodeDraft?.copy(
                resource = details
            ),
            promocodeDraft = null
        )
    }

    fun setCheckPaymentStatus(status: ServicePaymentCheckStatus): (ServicePaymentInfo) -> ServicePaymentInfo = { info ->
        info.copy(
            checkPaymentStatus = status
        )
    }

    fun setShouldInvalidateResumes(shouldInvalidateResumes: Boolean): (ServicePaymentInfo) -> ServicePaymentInfo = { info ->
        info.copy(
            shouldInvalidateResumes = shouldInvalidateResumes
        )
    }

    /**
     * Does nothing when there is no draft, because the null draft stays null.
     */
    fun setPromocodeDetailsDraft(details: Resource<PromocodeDetails>): (ServicePaymentInfo) -> ServicePaymentInfo = { info ->
        info.copy(
            promocodeDraft = info.promocodeDraft?.copy(
                resource = details
            )
        )
    }

    fun setInitPaymentProgress(inProgress: Boolean): (ServicePaymentInfo) -> ServicePaymentInfo = { info ->
        info.copy(
            isInitPaymentProgress = inProgress
        )
    }

    fun setPromocodeDraft(promocode: String): (ServicePaymentInfo) -> ServicePaymentInfo = { info ->
        val promocodeDraft = info.promocodeDraft
        if (promocodeDraft == null) {
            // The first edit starts a draft whose resource is Empty.
            info.copy(
                promocodeDraft = PromocodeDraft(promocode, Resource.Empty)
            )
        } else {
            // Editing the code drops the package the previous promocode was applied to
            val resource = if (promocodeDraft.resource is Resource.Success) {
                // The Success value is wrapped again with appliedPackage cleared, while the rest
                // of its details stay.
                Resource.Success(
                    value = promocodeDraft.resource.value.copy(appliedPackage = null)
                )
            } else {
                // Non-Success resources are carried over as they are.
                promocodeDraft.resource
            }
            info.copy(
                promocodeDraft = promocodeDraft.copy(
                    resource = resource,
                    inputCode = promocode
                )
            )
        }
    }

    /**
     * Sets the PROGRESS status and the order id in one copy, so they are never split across two
     * states.
     */
    fun setStartCheckPayment(orderCode: String): (ServicePaymentInfo) -> ServicePaymentInfo = { info ->
        info.copy(
            checkPaymentStatus = ServicePaymentCheckStatus.PROGRESS,
            orderId = orderCode
        )
    }

    /**
     * Unlike applyPromocode, this leaves a non-null empty draft, so a later
     * setPromocodeDetailsDraft still takes effect.
     */
    fun clearPromocodeDraft(): (ServicePaymentInfo) -> ServicePaymentInfo = { info ->
        info.copy(
            promocodeDraft = PromocodeDraft(
                inputCode = "",
                resource = Resource.Empty
            )
        )
    }
}
