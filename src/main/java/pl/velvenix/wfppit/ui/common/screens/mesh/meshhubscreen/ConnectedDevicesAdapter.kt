/*
 * Shows connected devices in a RecyclerView, one row per ConnectedDevice with its label.
 * ListAdapter diffs each submitted list on a background thread using IdDiffCallback keyed on each
 * device's id. onCreateViewHolder inflates and hand-binds a row, and onBindViewHolder fills the
 * label from the item at that position.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.velvenix.wfppit.cbt.databinding.ItemConnectedDeviceBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.devices.ConnectedDevice
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.utils.IdDiffCallback

class ConnectedDevicesAdapter() : ListAdapter<ConnectedDevice, ConnectedDevicesAdapter.ConnectedDeviceViewHolder>(IdDiffCallback<ConnectedDevice> { it.id }) {

  override fun onBindViewHolder(holder: ConnectedDeviceViewHolder, position: Int) {
    val item = getItem(position)

    // Only the label is set here and deviceImg is left as the layout defines it; rows are reused,
    // so any per-item field must be set on every bind.
    holder.binding.deviceLabel.text = item.label
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectedDeviceViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // attachToRoot is false because RecyclerView adds the row to the parent itself.
    val view = inflater.inflate(R.layout.item_connected_device, parent, false)

    // Bind the views by hand; the id of the first missing one is reported.
    var missingId = R.id.deviceImg
    val deviceImg = ViewBindings.findChildViewById<ImageView>(view, R.id.deviceImg)
    if (deviceImg != null) {
      missingId = R.id.deviceLabel
      val deviceLabel = ViewBindings.findChildViewById<TextView>(view, R.id.deviceLabel)
      if (deviceLabel != null) {
        val binding = ItemConnectedDeviceBinding(view as ConstraintLayout, deviceImg, deviceLabel)
        return ConnectedDeviceViewHolder(binding)
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  class ConnectedDeviceViewHolder(val binding: ItemConnectedDeviceBinding) : RecyclerView.ViewHolder(binding.root)
}
