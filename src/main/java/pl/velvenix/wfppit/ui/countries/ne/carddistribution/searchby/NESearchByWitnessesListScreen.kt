/*
 * Lists the witnesses gathered during a search and lets the user add, edit, delete or proceed.
 * onCreateView builds the binding by hand, and onViewCreated wires the toolbar, buttons and
 * adapter. An observer on the view model's live data pushes each witness list into the adapter and
 * toggles the buttons. Adapter edits and deletes write back through the view model, so the
 * observer redraws the list.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import pl.velvenix.wfppit.cbt.databinding.NeWitnessesListScreenBinding as ScreenVariantBinding
import app.searchverify.SearchByZenraVikData

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.WitnessesAdapter

class NESearchByWitnessesListScreen : NESearchByBaseFragment() {

  /**
   * lateinit: must be assigned before onViewCreated builds the adapter, or that read throws
   * UninitializedPropertyAccessException.
   */
  lateinit var documentHelper: DocumentHelper
  /**
   * Non-null only between onCreateView and onDestroyView; the !! reads in onViewCreated rely on
   * that window.
   */
  var binding: ScreenVariantBinding? = null
  var witnessesAdapter: WitnessesAdapter? = null
  /** The list's adapter under the name the refresh runnable reads. */
  val adapter: WitnessesAdapter? get() = witnessesAdapter

  companion object {
    const val INITIAL_POSITION = 0
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Leaving the list drops the witnesses collected so far.
    requireActivity().onBackPressedDispatcher.addCallback(this) {
      viewModel.navigator.navigateUp()
      viewModel.value = viewModel.value.withWitnesses(null)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.ne_witnesses_list_screen, container, false)
    // Id reported when a required child view is missing.
    var missingId = R.id.addWitnessBtn
    // Each lookup advances missingId before the next, so the exception names the first child that
    // was absent.
    val addWitnessBtn = ViewBindings.findChildViewById<TextView>(view, R.id.addWitnessBtn)
    if (addWitnessBtn != null) {
      missingId = R.id.proceedBtn
      val proceedBtn = ViewBindings.findChildViewById<Button>(view, R.id.proceedBtn)
      if (proceedBtn != null) {
        missingId = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
        if (toolbar != null) {
          missingId = R.id.witnessesListMessage
          val witnessesListMessage = ViewBindings.findChildViewById<TextView>(view, R.id.witnessesListMessage)
          if (witnessesListMessage != null) {
            missingId = R.id.witnessesRecyclerView
            val witnessesRecyclerView =
              ViewBindings.findChildViewById<RecyclerView>(view, R.id.witnessesRecyclerView)
            if (witnessesRecyclerView != null) {
              val newBinding = ScreenVariantBinding(
                view as ConstraintLayout,
                addWitnessBtn,
                proceedBtn,
                toolbar,
                witnessesListMessage,
                witnessesRecyclerView
              )
              binding = newBinding
              return newBinding.root
            }
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding lets the old view hierarchy be collected while the fragment itself may
    // live on.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The navigation click is replaced on the next line, so up goes through the index-0 list
    // listener instead of the controller.
    binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
    binding!!.toolbar.setNavigationOnClickListener(NESearchByWitnessesListClickListener(this, 0))

    // The first lambda opens the add-witness screen in edit mode with the tapped position and ID
    // number; a null position makes !! throw. The second removes the witness through the use case
    // and stores the new list, which the observer then submits back to this adapter.
    witnessesAdapter = WitnessesAdapter(1, documentHelper,
      { witnessPosition: Int?, witness: Witness ->
        viewModel.navigator.navigateDirections(
          NESearchByCollectorScreenDirections.ShowAddWitnessScreen(witnessPosition!!, witness.idNumber)
        )
      },
      { witness: Witness ->
        viewModel.value =
          viewModel.value.withWitnesses(
            viewModel.removeWitnessUseCase.removeWitness(
              viewModel.value.witnesses,
              witness
            )
          )
      }
    )
    binding!!.witnessesRecyclerView.setAdapter(witnessesAdapter)

    // Reuses SearchClickListener's non-zero branch, which opens the add-witness screen with
    // position -1 and no ID number.
    binding!!.addWitnessBtn.setOnClickListener(SearchClickListener(this, 1))
    binding!!.proceedBtn.setOnClickListener(NESearchByWitnessesListClickListener(this, 1))
    // Quantity 1 selects the singular form of the plural resource.
    binding!!.witnessesListMessage.setText(resources.getQuantityString(R.plurals.please_add_a_witness, 1))

    observe(viewModel.liveData) { data: SearchByZenraVikData ->
      val witnesses = data.witnesses
      // The scroll runs once the new list is committed, keeping the top row in view after each
      // change.
      witnessesAdapter?.submitList(witnesses) {
        binding!!.witnessesRecyclerView.scrollToPosition(
          0
        )
      }
      // Example: a null or empty list shows only Add, and one or more witnesses show only Proceed,
      // so exactly one button is visible.
      val hasWitnesses = witnesses != null && witnesses.size >= 1
      binding!!.proceedBtn.visibility = if (hasWitnesses) View.VISIBLE else View.GONE
      binding!!.addWitnessBtn.visibility = if (!hasWitnesses) View.VISIBLE else View.GONE
    }
  }
}
