/*
 * Lists the unique identifiers held by the shared distribute view model and starts a scan when a
 * row is tapped. The proceed button appears only once every identifier has a non-blank value.
 * Binding and adapter exist only between view creation and onDestroyView, and the !! uses depend
 * on that window. Each emitted state redraws the progress bar, the document line and the list.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.uniqueidentifier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import databinding.UniqueIdentifierScreenBinding
import pl.velvenix.wfppit.ui.teldatix.distribute.uniqueidentifier.UniqueIdentifierClickListener as DistributionClickListener
import pl.velvenix.wfppit.ui.teldatix.distribute.uniqueidentifier.UniqueIdentifierClickListener as ScreenClickListener
import pl.velvenix.wfppit.ui.teldatix.distribute.BaseDistributeScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

class UniqueIdentifierScreen : BaseDistributeScreen() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Nullable so both can be dropped in onDestroyView along with the view.
     */
    private var uniqueIdentifiersAdapter: UniqueIdentifiersAdapter? = null
    private var binding: UniqueIdentifierScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UniqueIdentifierScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        uniqueIdentifiersAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.toolbar as Toolbar).let {
            NavigationUI.setupWithNavController(it, findNavController(), appBarConfiguration)
        }
        (binding!!.toolbar as Toolbar).setNavigationOnClickListener(DistributionClickListener(28, this))
        // A tap passes that row's Document to startScan with the unique-identifier scan type.
        uniqueIdentifiersAdapter = UniqueIdentifiersAdapter { uniqueIdentifier ->
            distributeSharedVm.startScan(ScanType.UNIQUE_IDENTIFIER_SCAN, uniqueIdentifier)
        }
        (binding!!.uniqueIdentifiersRecyclerView as RecyclerView).adapter = uniqueIdentifiersAdapter

        binding!!.proceedBtn.setOnClickListener(ScreenClickListener(20, this))

        observe(distributeSharedVm.liveData) {
            binding!!.progressBar.isVisible = it.isLoading
            // A null list hides the button and an empty list shows it, because none is true on
            // empty; values ["X1", ""] hide it and ["X1", "X2"] show it.
            binding!!.proceedBtn.isVisible = it.uniqueIdentifiers?.none {
                it.value.isBlank()
            } ?: false
            // Becomes "label:" when a document exists, otherwise an empty string.
            binding!!.documentLabel.text = buildString {
                it.document?.let { document ->
                    append(document.label)
                    append(':')
                }
            }
            (binding!!.documentValue as TextView).text = it.document?.value
            // A null list empties the adapter.
            uniqueIdentifiersAdapter?.submitList(it.uniqueIdentifiers)
        }
    }
}
