/*
 * Handles the beneficiary screen's buttons. Index 0 goes back. Any other index hands the search
 * state's beneficiary, card and witnesses to the shared distribution view model, then starts
 * distribution.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.view.View

class BeneficiaryClickListener (
  private val owner:NESearchByBeneficiaryScreen,
  private val index: Int
):View.OnClickListener {

  override fun onClick(v: View) {
    with(owner) {
      when (index) {
        0 -> {
          goBack()
        }

        else -> {
          val searchByZenraVikData = searchState
          if (searchByZenraVikData != null) {
            val beneficiary = searchByZenraVikData.beneficiary
            if (beneficiary != null) {
              val cardPaymentInstrument = searchByZenraVikData.cardPaymentInstrument
                ?: throw IllegalArgumentException("Card can not be null")
              cardDistributionSharedVM.updateDistribution(
                beneficiary,
                cardPaymentInstrument,
                searchByZenraVikData.witnesses
              )
              val viewModel = viewModel
              viewModel.onDistribute()
              return
            }
          }
          // Reached when searchState or its beneficiary is null; a present beneficiary with no
          // card throws the card message above instead.
          throw IllegalArgumentException("Beneficiary can not be null")
        }
      }
    }
  }
}
