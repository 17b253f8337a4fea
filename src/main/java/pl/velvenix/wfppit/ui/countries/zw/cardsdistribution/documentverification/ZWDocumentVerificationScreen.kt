/*
 * Shows a beneficiary's ID details during card distribution and lets the user scan the personal ID
 * or edit it. On view creation the screen reads the flow data from the navigation arguments. It
 * stores that data in a view model scoped to the cards distribution nav graph and seeds the view
 * state with the beneficiary's name and ID type. Each state the view model emits is then drawn by
 * setup. Both buttons navigate onward with the flow data held by the view model.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.ZwCardDistributionDocumentVerifyScreenBinding
import pl.velvenix.wfppit.main.BaseFragment
import app.injection.ViewModelFactory

class ZWDocumentVerificationScreen : BaseFragment() {
  companion object {
     const val DEFAULT_ZERO = 0
  }

  @Inject
  lateinit var viewModelFactory: ViewModelFactory<ZWDocumentVerificationViewModel>

  private val navArgs: ZWDocumentVerificationScreenArgs by navArgs()

  lateinit var viewModel: ZWDocumentVerificationViewModel

  /**
   * This is non-null only between onCreateView and onDestroyView, and every binding!! access
   * relies on that window.
   */
  private var binding: ZwCardDistributionDocumentVerifyScreenBinding? = null

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = ZwCardDistributionDocumentVerifyScreenBinding.inflate(inflater, container, false)
    return binding!!.root
  }



  override fun onDestroyView() {
    super.onDestroyView()
    // The fragment can outlive its view, for example on the back stack, so the binding is dropped
    // to release the old view hierarchy.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)

    // View model shared across the cards distribution flow graph
    viewModel = getForNavGraph(viewModelFactory, R.id.zw_cards_distribution_flow_navigation)
    // This runs each time the view is created. Data passed to this screen replaces whatever an
    // earlier screen in the flow stored in the shared view model.
    viewModel.cardTeldaTixData = navArgs.zwCardsTeldaTixData
    val beneficiary = navArgs.zwCardsTeldaTixData.selectedBeneficiary
    val fullName = beneficiary.name
    // The first copy clears loading and the second sets the name and ID type. The result is the
    // same as a single copy with all three fields.
    viewModel.value = viewModel.value.copy(
        isLoading = false
    ).copy(beneficiaryFullName = fullName, beneficiaryIdType = beneficiary.idTypeName)

    viewModel.liveData.observe { viewState: ZWDocumentVerificationViewState ->
      setup(viewState)
    }

    binding!!.verifyIdLayout.setOnClickListener {
      findNavController().navigate(
          ZWDocumentVerificationDirections.ShowZWPersonalIdScannerScreen(viewModel.cardTeldaTixData))
    }

    binding!!.editIdBtn.setOnClickListener {
      findNavController().navigate(
          ZWDocumentVerificationDirections.ShowZWAddEditIdScreen(viewModel.cardTeldaTixData))
    }


  }

  private fun setup(viewState: ZWDocumentVerificationViewState) {
    binding!!.progressBar.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
    binding!!.beneficiaryInfo.setBeneficiaryName(viewState.beneficiaryFullName)
    // This label reads the view model's data rather than viewState. After onViewCreated, both come
    // from the same beneficiary's idTypeName.
    binding!!.idType.text = viewModel.cardTeldaTixData.selectedBeneficiary.idTypeName

    binding!!.verifyIdType.text = viewState.beneficiaryIdType


  }

}
