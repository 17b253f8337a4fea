package pl.velvenix.wfppit.data.network

import android.app.Activity
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import dagger.android.AndroidInjection
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import org.joda.time.DateTime

/**
 * Static helpers shared by the network layer and the screens. The instance is the network module
 * handed to the app component.
 */
class NetworkUtils {

    companion object {

        /** The serializer that the converter and the sync steps use for a Java type. */
        @JvmStatic
        fun serializerFor(module: SerializersModule, type: Type): KSerializer<Any> = module.serializer(type)

        @JvmStatic
        fun serializerFor(module: SerializersModule, type: KType): KSerializer<Any?> = module.serializer(type)

        @OptIn(InternalSerializationApi::class)
        @JvmStatic
        fun <T : Any> serializerFor(module: SerializersModule, type: KClass<T>): KSerializer<T> =
            module.getContextual(type) ?: type.serializer()

        /** A provided object may not be null. */
        @JvmStatic
        fun <T> checkNotNull(value: T?): T =
            value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

        @JvmStatic
        fun <T> checkProvided(value: T?): T = checkNotNull(value)

        @JvmStatic
        fun <T> track(value: T?): T = checkNotNull(value)

        /** Injects the activity's @Inject fields; called before super.onCreate. */
        @JvmStatic
        fun init(activity: Activity) = AndroidInjection.inject(activity)

        @JvmStatic
        fun inject(activity: Activity) = AndroidInjection.inject(activity)

        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            val view = activity.currentFocus ?: activity.window.decorView
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun toggleKeyboard(activity: Activity) = hideKeyboard(activity)

        @JvmStatic
        fun checkConnection(activity: Activity) = hideKeyboard(activity)

        @JvmStatic
        fun onScreenResumed(activity: Activity) = hideKeyboard(activity)

        @JvmStatic
        fun onScreenPaused(activity: Activity) = hideKeyboard(activity)

        @JvmStatic
        fun showKeyboard(activity: Activity) {
            val view = activity.currentFocus ?: return
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        @JvmStatic
        fun gone(view: View) {
            view.visibility = View.GONE
        }

        /** Index of the checked button among the group's children, -1 when none is checked. */
        @JvmStatic
        fun getCheckedIndex(group: RadioGroup): Int {
            val checked = group.findViewById<View>(group.checkedRadioButtonId) ?: return -1
            return group.indexOfChild(checked)
        }

        /** Tints the first layer of a box background with a colour resource. */
        @JvmStatic
        fun setLayerColor(drawable: LayerDrawable, context: Context, colorId: Int) {
            drawable.getDrawable(0).mutate().setTint(context.getColor(colorId))
        }

        @JvmStatic
        fun tintBackground(drawable: LayerDrawable, context: Context, colorId: Int) =
            setLayerColor(drawable, context, colorId)

        /** Colours each occurrence of query in text, ignoring case. */
        @JvmStatic
        fun highlight(color: Int, text: String, query: String?): CharSequence {
            val spannable = SpannableString(text)
            if (query.isNullOrEmpty()) return spannable
            var start = text.indexOf(query, ignoreCase = true)
            while (start >= 0) {
                spannable.setSpan(ForegroundColorSpan(color), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf(query, start + query.length, ignoreCase = true)
            }
            return spannable
        }

        @JvmStatic
        fun formatCount(count: Int?): String = (count ?: 0).toString()

        @JvmStatic
        fun countText(count: Int?): String = formatCount(count)

        @JvmStatic
        fun getCounterText(count: Int?): String = formatCount(count)

        /** Groups the digits by four: "1234567890123456" becomes "1234 5678 9012 3456". */
        @JvmStatic
        fun formatCardNumber(number: String?): String? =
            number?.filterNot { it.isWhitespace() }?.chunked(4)?.joinToString(" ")

        @JvmStatic
        fun formatNumber(number: String?): String? = formatCardNumber(number)

        /** Replaces the first maskedLength characters with stars; by default all but the last four. */
        @JvmStatic
        @JvmOverloads
        fun maskCardNumber(number: String?, maskedLength: Int = (number?.length ?: 0) - 4): String? {
            if (number == null) return null
            val masked = maskedLength.coerceIn(0, number.length)
            return "*".repeat(masked) + number.substring(masked)
        }

        /** Pads the value on the left with stars up to length characters. */
        @JvmStatic
        fun padToLength(length: Int, value: String): String = value.padStart(length, '*')

        @JvmStatic
        fun normalizeNumber(number: String?): String? = number?.filterNot { it.isWhitespace() || it == '-' }

        @JvmStatic
        fun normalizeBoxNumber(number: String?): String? = normalizeNumber(number)

        @JvmStatic
        fun formatCode(code: String?): String? = code?.filter { it.isDigit() }

        @JvmStatic
        fun truncate(length: Int, value: String): String = value.take(length)

        @JvmStatic
        fun lastChars(count: Int, value: String): String = value.takeLast(count)

        /** An ISO date or date-time shown as dd.MM.yyyy. */
        @JvmStatic
        fun formatDate(isoDate: String?): String? = isoDate?.let { DateTime.parse(it).toString("dd.MM.yyyy") }

        @JvmStatic
        fun isSkippedChar(c: Char): Boolean = !c.isDigit()

        /** Luhn check digit test of a numeric code. */
        @JvmStatic
        fun isValidChecksum(code: String): Boolean {
            if (code.isEmpty() || !code.all { it.isDigit() }) return false
            var sum = 0
            code.reversed().forEachIndexed { i, c ->
                var d = c - '0'
                if (i % 2 == 1) {
                    d *= 2
                    if (d > 9) d -= 9
                }
                sum += d
            }
            return sum % 10 == 0
        }

        /** The text matches the configured pattern; with no pattern any text does. */
        @JvmStatic
        fun matchesFormat(text: String, pattern: String?): Boolean = pattern.isNullOrEmpty() || Regex(pattern).matches(text)

        @JvmStatic
        fun isValidCode(text: String, pattern: String?): Boolean = matchesFormat(text, pattern)

        @JvmStatic
        fun isValidInput(text: String, pattern: String?): Boolean = matchesFormat(text, pattern)

        suspend fun <T> collectLatest(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)

        suspend fun <T> collectData(flow: Flow<T>, action: suspend (T) -> Unit) = collectLatest(flow, action)

        /** The last value of a progression from start to end by step. */
        @JvmStatic
        fun lastElement(start: Int, end: Int, step: Int): Int = when {
            step > 0 -> if (start >= end) end else end - Math.floorMod(Math.floorMod(end, step) - Math.floorMod(start, step), step)
            step < 0 -> if (start <= end) end else end + Math.floorMod(Math.floorMod(start, -step) - Math.floorMod(end, -step), -step)
            else -> throw IllegalArgumentException("Step is zero.")
        }

        @JvmStatic
        fun addSuppressed(exception: Throwable, suppressed: Throwable) {
            if (exception !== suppressed) exception.addSuppressed(suppressed)
        }

        /** Android throws an AssertionError with this message when a socket closed under it is read. */
        @JvmStatic
        fun isSocketClosedError(e: AssertionError): Boolean =
            e.cause != null && e.message?.contains("getsockname failed") == true
    }
}
