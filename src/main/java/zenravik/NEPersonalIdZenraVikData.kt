/*
 * Holds immutable state for a flow that scans a beneficiary code, picks a household with its
 * beneficiaries and card, and checks a scanned card number against that card. It also holds the
 * scan type and a pending screen request. The state changes only through copies: each with-method
 * returns a new instance with one field replaced, so callers must keep the returned value. create
 * gives the starting state. withLoading satisfies LoadingState, so shared loading code can toggle
 * the flag without knowing the other fields.
 */
package zenravik

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.PersonalIdVerifyScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * When adding a new field, make sure to also add that field's initial value in the [create] method.
 */
data class NEPersonalIdZenraVikData(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedBeneficiaryId: String? = null,
    val scannedCodeLabel: String? = null,

    val selectedHouseholdId: String? = null,
    val selectedHouseholdBeneficiaries: List<Beneficiary> = emptyList(),
    val selectedHouseholdBeneficiariesGroup: HashMap<String, List<Beneficiary>>? = HashMap(),
    val beneficiary: Beneficiary? = null,
    val selectedHouseholdCard: PaymentInstrument? = null,
    val scannedCardNumber: String? = null,
    val isCardMatched: Boolean = false,

    val scanType: ScanType = ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN,
    /** A screen asked for; the view model opens it and clears this. */
    val screen: PersonalIdVerifyScreen? = null,
) : LoadingState<NEPersonalIdZenraVikData> {
    companion object {
        /**
         * beneficiary, scanType and screen are not passed, so they take their declared defaults:
         * null, VERIFICATION_METHOD_DOCUMENT_SCAN and null. Each call builds a fresh HashMap for
         * the beneficiary groups.
         */
        fun create(): NEPersonalIdZenraVikData {
            return NEPersonalIdZenraVikData(
                isLoading  =false,
                resume =true,
                scannedBeneficiaryId = null,
                scannedCodeLabel = null,
                selectedHouseholdId = null,
                selectedHouseholdBeneficiaries = listOf(),
                selectedHouseholdBeneficiariesGroup = HashMap(),
                selectedHouseholdCard = null,
                scannedCardNumber = null,
                isCardMatched =false,

            )
        }
    }

    override fun withLoading(isLoading: Boolean): NEPersonalIdZenraVikData {
        return copy(isLoading = isLoading)
    }

    /**
     * copy is shallow, so every instance derived from this one shares the same beneficiary lists
     * and HashMap. Mutating that map in place changes it in every copy.
     */
    fun withBeneficiary(beneficiary: Beneficiary): NEPersonalIdZenraVikData {
        return copy(beneficiary = beneficiary)
    }

    /**
     * Stores only the result. Comparing scannedCardNumber with selectedHouseholdCard is left to
     * the caller.
     */
    fun withCardMatched(isMatched: Boolean): NEPersonalIdZenraVikData {
        return copy(isCardMatched = isMatched)
    }

    fun withResume(resume: Boolean): NEPersonalIdZenraVikData {
        return copy(resume = resume)
    }

}
