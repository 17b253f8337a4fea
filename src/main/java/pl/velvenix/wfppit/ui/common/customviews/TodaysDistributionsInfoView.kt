/*
 * Shows today's distribution counters. Construction inflates the layout into this view and looks
 * up nine required views in a fixed order, throwing with the first missing id. setCounters then
 * stamps the current date and time, writes the device and sync counts, and relabels or hides rows
 * according to the counters type.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.AddEditIdScreenBinding
import org.joda.time.LocalDateTime
import java.util.Locale
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.utils.dateTimeFormatter

class TodaysDistributionsInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {

    private val binding: AddEditIdScreenBinding

    init {
        // Inflating into this attaches the layout's views as children, which is why the lookups
        // below search this view.
        LayoutInflater.from(context).inflate(R.layout.layout_today_distributions_info, this)
        // missingId is advanced before each lookup, so the message reports the first view in this
        // chain that the layout lacks.
        var missingId = R.id.countersBarrier
        var created: AddEditIdScreenBinding? = null
        val barrier = ViewBindings.findChildViewById<Barrier>(this, R.id.countersBarrier)
        if (barrier != null) {
            missingId = R.id.deviceDistributionsLabel
            val deviceLabel = ViewBindings.findChildViewById<TextView>(this, R.id.deviceDistributionsLabel)
            if (deviceLabel != null) {
                missingId = R.id.deviceDistributionsValue
                val deviceValue = ViewBindings.findChildViewById<TextView>(this, R.id.deviceDistributionsValue)
                if (deviceValue != null) {
                    missingId = R.id.distributionSiteDistributionsLabel
                    val siteLabel = ViewBindings.findChildViewById<TextView>(this, R.id.distributionSiteDistributionsLabel)
                    if (siteLabel != null) {
                        missingId = R.id.distributionSiteDistributionsValue
                        val siteValue = ViewBindings.findChildViewById<TextView>(this, R.id.distributionSiteDistributionsValue)
                        if (siteValue != null) {
                            missingId = R.id.syncTotalDistributionsLabel
                            val syncTotalLabel = ViewBindings.findChildViewById<TextView>(this, R.id.syncTotalDistributionsLabel)
                            if (syncTotalLabel != null) {
                                missingId = R.id.todayDistributionDateLabel
                                val dateLabel = ViewBindings.findChildViewById<TextView>(this, R.id.todayDistributionDateLabel)
                                if (dateLabel != null) {
                                    missingId = R.id.todayDistributionLabel
                                    val todayLabel = ViewBindings.findChildViewById<TextView>(this, R.id.todayDistributionLabel)
                                    if (todayLabel != null) {
                                        missingId = R.id.view1
                                        val divider = ViewBindings.findChildViewById<View>(this, R.id.view1)
                                        if (divider != null) {
                                            created = AddEditIdScreenBinding(
                                                this, barrier, deviceLabel, deviceValue, siteLabel, siteValue,
                                                syncTotalLabel, dateLabel, todayLabel, divider
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // binding is only assigned here; a missing view aborts construction instead of leaving a
        // half-built view.
        binding = created
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    /**
     * The date stamp uses the device's current local time, printed with the shared formatter in a
     * locale built from languageCode alone, with no country part.
     */
    fun setCounters(deviceDistributions: String, syncTotal: String?, languageCode: String, type: DailyCountersType) {
        (binding.documentNumberEditText as TextView).text =
                dateTimeFormatter.withLocale(Locale(languageCode)).print(LocalDateTime())
        (binding.documentTypeLabel as TextView).text = deviceDistributions
        // A null syncTotal leaves the text from an earlier call or from the layout in place.
        syncTotal?.also { (binding.cancelButton as TextView).text = it }
        // Dispatches on the ordinal of the counters type; ordinal 0 keeps the default labels
        when (type.ordinal) {
            // Ordinals follow the declaration order of DailyCountersType, so reordering its
            // constants changes which branch runs. Branch 1 swaps three labels for redemption
            // wording, and a later call with ordinal 0 does not restore them.
            1 -> {
                (binding.documentTypeSpinner as TextView).text = resources.getString(R.string.today_redemptions)
                (binding.saveButton as TextView).text = resources.getString(R.string.total_redemptions_sync_message)
                (binding.toolbarTitle as TextView).text = resources.getString(R.string.this_redemption_site)
            }
            // Ordinal 2 hides the site label with its value, which gets no total here, and the
            // sync total label. Nothing sets them visible again later.
            2 -> {
                // These views are hidden with GONE, so they no longer take space in the layout.
                binding.cancelButton.visibility = View.GONE
                binding.toolbarTitle.visibility = View.GONE
                binding.saveButton.visibility = View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
