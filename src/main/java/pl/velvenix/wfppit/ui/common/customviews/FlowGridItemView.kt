/*
 * A vertically stacked, centred tile that shows an icon over a label for one flow type, and
 * switches between checked and unchecked colours. Callers pick the content with setFlow or
 * setIconAndLabel, then toggle the look with setItemChecked. The icon tint is applied to whatever
 * drawable the icon holds at that moment. The two constructors repeat the same inflate-and-style
 * steps, so a change to the initial look has to be made in both.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.binding.FlowGridItemBinding
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType
import org.slf4j.LoggerFactory

class FlowGridItemView : LinearLayout {
    /**
     * Used only by setFlow to report flow types it has no mapping for.
     */
    private val log = LoggerFactory.getLogger(FlowGridItemView::class.java)
    val binding: FlowGridItemBinding

    /**
     * Code-only constructor: inflates the tile and gives it the unchecked light-gray bordered
     * background.
     */
    constructor(context: Context) : super(context) {
        binding = FlowGridItemBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        background = ContextCompat.getDrawable(context, R.drawable.background_round_lightgray_border_ripple)
    }

    /**
     * XML constructor: does the same setup as the code-only constructor, so both start in the
     * unchecked style.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = FlowGridItemBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        background = ContextCompat.getDrawable(context, R.drawable.background_round_lightgray_border_ripple)
    }

    /**
     * Both ids must name existing resources, since the label is looked up through
     * context.getString.
     */
    fun setIconAndLabel(@DrawableRes iconId: Int, @StringRes labelId: Int) {
        binding.icon.setImageResource(iconId)
        binding.description.text = context.getString(labelId)
    }

    fun setDescription(description: String) {
        binding.description.text = description
    }

    /**
     * Maps each listed flow type to an icon and a label; FINAL_CHECK and GENERIC_FINAL_CHECK get
     * the same pair, so their tiles look alike. Any other type only logs a warning and leaves the
     * current icon and label unchanged.
     */
    fun setFlow(flowType: FlowType) {
        when (flowType) {
            FlowType.GENERIC_ELIGIBILITY -> setIconAndLabel(R.drawable.ic_eligibility_check, R.string.send_and_receive)
            FlowType.ELIGIBILITY_CHECK -> setIconAndLabel(R.drawable.ic_srf, R.string.eligibility_check)
            FlowType.CARDS_DISTRIBUTION -> setIconAndLabel(R.drawable.ic_cards_distribution, R.string.cards_distribution)
            FlowType.PINS_DISTRIBUTION -> setIconAndLabel(R.drawable.ic_pins_distribution, R.string.pins_distribution)
            FlowType.FINAL_CHECK -> setIconAndLabel(R.drawable.ic_final_check, R.string.final_check)
            FlowType.REPORT_PI_AS_LOST -> setIconAndLabel(R.drawable.ic_report_as_lost, R.string.report_pi_as_lost)
            FlowType.PHONE_NUMBER_UPDATE -> setIconAndLabel(
                R.drawable.ic_phone_number_update,
                R.string.phone_number_update
            )
            FlowType.VERIFICATION -> setIconAndLabel(R.drawable.ic_verification, R.string.verification)
            FlowType.VOUCHERS_REDEMPTION -> setIconAndLabel(R.drawable.ic_srf, R.string.redemption)
            FlowType.GENERIC_DISTRIBUTION -> setIconAndLabel(R.drawable.ic_cards_distribution, R.string.generic_distribution)
            FlowType.GENERIC_FINAL_CHECK -> setIconAndLabel(R.drawable.ic_final_check, R.string.final_check)
            else -> log.warn("Unknown flow was set: ${flowType.name}")
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden icon takes no space and the label moves up into
     * it.
     */
    fun setIconVisibility(isVisible: Boolean) {
        binding.icon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Swaps label colour, background and icon tint together between the checked look (white on
     * blue) and the unchecked look (navy on light gray). It needs an icon already set, because the
     * tint goes onto the current drawable.
     */
    fun setItemChecked(isItemChecked: Boolean) {
        if (isItemChecked) {
            binding.description.setTextColor(context.getColor(R.color.white))
            background = ContextCompat.getDrawable(context, R.drawable.background_round_blue_ripple)
            DrawableCompat.setTint(binding.icon.drawable, ContextCompat.getColor(context, R.color.white))
        } else {
            binding.description.setTextColor(context.getColor(R.color.darkNavyBlue))
            background = ContextCompat.getDrawable(context, R.drawable.background_round_lightgray_border_ripple)
            DrawableCompat.setTint(binding.icon.drawable, ContextCompat.getColor(context, R.color.colorPrimaryDark))
        }
    }
}
