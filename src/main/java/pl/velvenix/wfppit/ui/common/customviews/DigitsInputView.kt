package pl.velvenix.wfppit.ui.common.customviews

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings.findChildViewById
import pl.velvenix.app.ResourceIds
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.hideKeyboard
import pl.velvenix.wfppit.cbt.databinding.LayoutDigitsInputBinding

/**
 * Row of one-character fields, three or four of them depending on the styled attribute, reported
 * as one string.
 */
internal class DigitsInputView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    val binding: LayoutDigitsInputBinding

    /**
     * Defaults to 3 and is replaced from the attributes. Only 3 and 4 are handled on purpose: any
     * other value hides the fourth field, but isComplete still requires it.
     */
    private var digitCount = 3

    var onInputChanged: ((String) -> Unit)? = null

    /**
     * Fires on every text change in the last active field, including deletion, whether or not the
     * other fields are filled. Callers should check isComplete.
     */
    var onInputComplete: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_digits_input, this)

        val firstDigit = findChildViewById<EditText>(this, R.id.firstDigit)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.firstDigit)}")

        val fourthDigit = findChildViewById<EditText>(this, R.id.fourthDigit)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.fourthDigit)}")

        val secondDigit = findChildViewById<EditText>(this, R.id.secondDigit)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.secondDigit)}")

        val thirdDigit = findChildViewById<EditText>(this, R.id.thirdDigit)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.thirdDigit)}")

        // Must run before the attribute block, because setInputEnabled and setCursorVisible read
        // the binding.
        binding = LayoutDigitsInputBinding(this, firstDigit, fourthDigit, secondDigit, thirdDigit)

        attachWatchers(binding.firstDigit)
        attachWatchers(binding.secondDigit)
        attachWatchers(binding.thirdDigit)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            ResourceIds.thirdIds,
            0,
            0,
        )

        // Indices refer to the attributes of ResourceIds.thirdIds
        try {
            // Defaults are enabled input, hidden cursor and three digits.
            setInputEnabled(typedArray.getBoolean(2, true))
            setCursorVisible(typedArray.getBoolean(0, false))

            digitCount = typedArray.getInt(1, 3)
        } finally {
            // Recycled in finally so the TypedArray is returned even if a read throws.
            typedArray.recycle()
        }

        // The fourth field gets watchers even when hidden, so it keeps the same behaviour if
        // shown.
        attachWatchers(binding.fourthDigit)

        binding.fourthDigit.visibility = if (digitCount != 4) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun setCursorVisible(visible: Boolean) {
        binding.firstDigit.isCursorVisible = visible
        binding.secondDigit.isCursorVisible = visible
        binding.thirdDigit.isCursorVisible = visible
        binding.fourthDigit.isCursorVisible = visible
    }

    fun attachWatchers(text: EditText) {
        text.setOnKeyListener(BackspaceKeyListener(text, this, 0))
        text.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    when {
                        // A second character in a field keeps only the last character of the text.
                        // For example, "3" followed by typing "7" gives "37", which becomes "7".
                        // The setText call re-enters this watcher with one character, which then
                        // advances focus.
                        s?.length == 2 -> {
                            text.setText(s.subSequence(start, s.length).toString().last().toString())
                            text.setSelection(text.length())
                        }
                        // An emptied field, or the fourth field, keeps focus.
                        text.text.isNullOrBlank() || text.id == binding.fourthDigit.id -> {
                        }
                        else -> {
                            // Advancing focus only happens when the context is an Activity.
                            // Otherwise focus stays put.
                            val activity = text.context as? Activity
                            val advanceFocusView = activity?.currentFocus?.focusSearch(View.FOCUS_RIGHT)
                            advanceFocusView?.requestFocus()
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
        )
        // Registered after the focus watcher, so it sees text already trimmed to one character.
        text.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // The hidden fourth field still takes part, so with three digits this is
                    // normally three characters.
                    onInputChanged?.invoke(
                        binding.firstDigit.text.toString()
                            .plus(binding.secondDigit.text.toString())
                            .plus(binding.thirdDigit.text.toString())
                            .plus(binding.fourthDigit.text.toString())
                    )
                    if ((digitCount == 3 && text.id == binding.thirdDigit.id) || (digitCount == 4 && text.id == binding.fourthDigit.id)) {
                        onInputComplete?.invoke()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
        )
    }

    /**
     * Each clear fires the watchers, giving four onInputChanged calls and an onInputComplete for
     * the last field.
     */
    fun clearAll() {
        binding.firstDigit.text.clear()
        binding.secondDigit.text.clear()
        binding.thirdDigit.text.clear()
        binding.fourthDigit.text.clear()
    }

    fun clearFocusAndHideKeyboard() {
        binding.firstDigit.clearFocus()
        binding.secondDigit.clearFocus()
        binding.thirdDigit.clearFocus()
        binding.fourthDigit.clearFocus()
        hideKeyboard()
    }

    val input: String
        get() = binding.firstDigit.text
            .toString()
            .plus(binding.secondDigit.text)
            .plus(binding.thirdDigit.text)
            .plus(binding.fourthDigit.text)

    /**
     * A field holding only whitespace counts as empty.
     */
    fun isComplete(): Boolean {
        val firstDigitFilled = binding.firstDigit.text.isNullOrBlank().not()
        if (firstDigitFilled.not()) return false
        val secondDigitFilled = binding.secondDigit.text.isNullOrBlank().not()
        if (secondDigitFilled.not()) return false
        val thirdDigitFilled = binding.thirdDigit.text.isNullOrBlank().not()
        if (thirdDigitFilled.not()) return false
        if (digitCount != 3) {
            val fourthDigitFilled = !binding.fourthDigit.text.isNullOrBlank()
            if (fourthDigitFilled.not()) return false
        }
        return true
    }

    fun focusFirstDigit() {
        binding.firstDigit.requestFocus()
        // Focus is requested first so that the soft keyboard attaches to this field.
        val inputMethodManager = binding.firstDigit.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(binding.firstDigit, InputMethodManager.SHOW_IMPLICIT)
    }

    fun focusLastDigit() {
        if (digitCount == 3) {
            binding.thirdDigit.requestFocus()
        } else {
            binding.fourthDigit.requestFocus()
        }
    }

    /**
     * Styles all four fields, including a hidden fourth.
     */
    fun setErrorState() {
        binding.firstDigit.setBackgroundResource(R.drawable.background_round_red_border)
        binding.secondDigit.setBackgroundResource(R.drawable.background_round_red_border)
        binding.thirdDigit.setBackgroundResource(R.drawable.background_round_red_border)
        binding.fourthDigit.setBackgroundResource(R.drawable.background_round_red_border)
    }

    fun setNormalState() {
        binding.firstDigit.setBackgroundResource(R.drawable.background_edit_text)
        binding.secondDigit.setBackgroundResource(R.drawable.background_edit_text)
        binding.thirdDigit.setBackgroundResource(R.drawable.background_edit_text)
        binding.fourthDigit.setBackgroundResource(R.drawable.background_edit_text)
    }

    fun setSuccessState() {
        binding.firstDigit.setBackgroundResource(R.drawable.background_round_green_border)
        binding.secondDigit.setBackgroundResource(R.drawable.background_round_green_border)
        binding.thirdDigit.setBackgroundResource(R.drawable.background_round_green_border)
        binding.fourthDigit.setBackgroundResource(R.drawable.background_round_green_border)
    }

    fun setInputEnabled(enabled: Boolean) {
        binding.firstDigit.isEnabled = enabled
        binding.secondDigit.isEnabled = enabled
        binding.thirdDigit.isEnabled = enabled
        binding.fourthDigit.isEnabled = enabled
    }

    private companion object {
        const val UNSET = 0
    }
}
