package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerFabBinding
import databinding.ToolbarBinding

/** The box details toolbar under the names the box details screen reads: the Toolbar itself. */
val ToolbarBinding.toolbar: Toolbar get() = root

val ToolbarBinding.container: Toolbar get() = root

/** The instruments list of the screen's custom recycler view, by its view id. */
val RecyclerFabBinding.itemsRecyclerView: RecyclerView get() = recyclerView
