/*
 * Groups shared helpers in a companion object behind an open class that creates typefaces, hands
 * out loggers and takes points. Most helpers are stateless and independent, but the JSON ones
 * chain: errorWithInput and the floating-point errors cut their input through truncateSequence,
 * and jsonErrorAtOffset adds the offset prefix. The only stored state is the nullable instance
 * field and the listener holder kept in each view's tag. Failures are reported by throwing, while
 * handleCoroutineException routes a failure through registered handlers and then the thread's
 * uncaught handler.
 */
package keys

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.PlatformTypefaces
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase

import com.google.android.gms.internal.mlkit_vision_common.f8_2

import common.ActivityContextFactory

import datetime.DateField

import items.PointItem

import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import kotlinx.coroutines.internal.g_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.u_2
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.json.internal.AbstractJsonLexer
import kotlinx.serialization.json.internal.CharMappings
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.internal.JsonEncodingException

import logging.Logger2
import logging.LoggerProvider

import org.joda.time.DateTimeFieldType
import org.joda.time.IllegalFieldValueException
import org.slf4j.helpers.NOPLogger

import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.CoroutineExceptionHandlerOwner
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFWitnessFlowData

import points.PointConsumer

import poolingcontainer.ListenerHolder

/**
 * Both typeface methods delegate to createTypeface, so a family request and a default request
 * share one code path.
 */
open class InternalUtils : LoggerProvider, PlatformTypefaces, PointConsumer {

    /**
     * Passes the generic family's non-null name, so this takes the Typeface.DEFAULT shortcut in
     * createTypeface only if that name is empty.
     */
    override fun createNamed(name: GenericFontFamily, fontWeight: FontWeight, fontStyle: FontStyle): Typeface {
        return createTypeface(name.name, fontWeight, fontStyle)
    }

    /**
     * A null name with normal weight and style returns Typeface.DEFAULT directly; any other weight
     * or style builds on Typeface.DEFAULT.
     */
    override fun createDefault(fontWeight: FontWeight, fontStyle: FontStyle): Typeface {
        return createTypeface(null, fontWeight, fontStyle)
    }

    /**
     * Ignores the name and returns the same no-operation logger on every call, so nothing logged
     * through it is kept.
     */
    override fun loggerFor(name: String): Logger2 {
        return NOPLogger.NOP_LOGGER
    }

    override fun accept(
        x: Float,
        y: Float,
        item: PointItem,
    ) {
        throw NullPointerException()
    }

  companion object {
    /**
     * Mutable and starts null, so readers must check it before use.
     */
    @JvmField
    var instance: InternalUtils? = null

    /**
     * True when some acceptable type has the same code as the instrument's subtype; an empty list
     * gives false, and a null subtype matches only entries whose code is null.
     */
    @JvmStatic
    fun matchesAcceptableType(
        instrument: PaymentInstrument,
        acceptableTypes: List<PaymentInstrumentSubType>,
    ): Boolean = acceptableTypes.any { instrument.subType?.code == it.code }

    /**
     * The receiver must implement CoroutineExceptionHandlerOwner or the cast throws
     * ClassCastException; its handler receives uncaught failures of the block, which runs in
     * viewModelScope and is cancelled when the ViewModel is cleared.
     */
    @JvmStatic
    fun ViewModel.launchInScope(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch((this as CoroutineExceptionHandlerOwner).exceptionHandler, block = block)

    /**
     * Shortens long input for error messages, marking each cut end with five dots. With position
     * -1 the last 60 characters are kept; otherwise a window of 30 characters on each side of the
     * position, clamped to the input. For a 500-character input and position 100 the window runs
     * from 70 to 130, giving five dots, those 60 characters, then five dots.
     */
    @JvmStatic
    fun truncateSequence(errorPosition: Int, input: CharSequence): CharSequence {
        if (input.length < 200) return input // Shortcut
        val maxStart = 30
        val maxEnd = 60
        if (errorPosition == -1) {
            val start = input.length - maxEnd
            if (start <= 0) return input
            return "....." + input.subSequence(start, input.length).toString()
        }
        val start = errorPosition - maxStart
        val end = errorPosition + maxStart

        // A window touching index 0 or the end gets no dots on that side; for position 10 the
        // start is -20, so the slice begins at 0 with no prefix.
        val prefix = if (start <= 0) "" else "....."
        val suffix = if (end >= input.length) "" else "....."
        return StringBuilderFactory.builderOf(prefix)
          .append(input.subSequence(if (start < 0) 0 else start, if (end > input.length) input.length else end).toString())
          .append(suffix)
          .toString()
    }

    /**
     * A u_2 value is replaced by f8_2.h of its a field; anything else, null included, is returned
     * unchanged.
     */
    @JvmStatic
    fun unwrapResult(o: Any?): Any? = if (o is u_2) f8_2.h(o.a) else o

    @JvmStatic
    fun addExact(x: Long, y: Long): Long {
        val result = x + y
        // Overflow happens only when both operands share a sign and the sum's sign differs from x;
        // Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, both tests hold, and it throws.
        val overflow = (x xor result) < 0L && (x xor y) >= 0L
        if (overflow) throw ArithmeticException("The calculation caused an overflow: $x + $y")
        return result
    }

    @JvmStatic
    fun toIntExact(value: Long): Int {
        // Bounds are inclusive, so Int.MIN_VALUE and Int.MAX_VALUE pass while 2147483648 throws.
        if (value < Int.MIN_VALUE || value > Int.MAX_VALUE) {
            throw ArithmeticException("Value cannot fit in an int: $value")
        }
        return value.toInt()
    }

    /**
     * Declared as Nothing, so fail must throw; the hint goes to fail as a separate argument from
     * the message.
     */
    @JvmStatic
    fun AbstractJsonLexer.throwNonFiniteFloat(result: Number): Nothing {
        fail(
          "Unexpected special floating-point value $result. " +
            "By default, non-finite floating point values are prohibited because they do not conform JSON specification",
          hint = "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'"
        )
    }

    @JvmStatic
    fun throwMissingFields(seen0: Int, mask: Int, descriptor: SerialDescriptor): Unit {
        val missingFields = ArrayList<String>()
        // Bits set in mask but clear in seen0 mark required fields that were not read, and bit i
        // names element i. For seen0 0b101 and mask 0b111 only bit 1 remains, so element 1 is
        // reported with the singular message.
        var remainingMask = seen0.inv() and mask
        // All 32 bits are checked, so the descriptor must have an element for every bit still set
        // in the remaining mask.
        for (i in 0 until 32) {
            if (remainingMask and 1 != 0) {
                missingFields += descriptor.getElementName(i)
            }
            remainingMask = remainingMask ushr 1
        }
        val serialName = descriptor.serialName
        val message = if (missingFields.size == 1)
            "Field '${missingFields[0]}' is required for type with serial name '$serialName', but it was missing"
        else
            "Fields $missingFields are required for type with serial name '$serialName', but they were missing"
        // Throws on every call, so the declared Unit result is never returned.
        throw MissingFieldException(missingFields, message, null)
    }

    @JvmStatic
    fun BFWitnessFlowData.toWitness(): Witness {
      // The first Witness argument is null; the four flow fields follow it in this order.
      return Witness(
        null,
        this.idNumber,
        this.idType,
        this.firstName,
        this.lastName
      )
    }

    /**
     * Both bounds are inclusive; the exception carries the type from fieldType together with the
     * value and the bounds.
     */
    @JvmStatic
    fun DateField.checkFieldRange(value: Int, min: Int, max: Int) {
        if (value < min || value > max) {
            throw IllegalFieldValueException(this.fieldType(), value, min, max)
        }
    }

    /**
     * Same inclusive check for a Joda field type, which goes into the exception as it is.
     */
    @JvmStatic
    fun DateTimeFieldType.checkDateFieldRange(value: Int, min: Int, max: Int) {
        if (value < min || value > max) {
            throw IllegalFieldValueException(this, value, min, max)
        }
    }

    /**
     * Offset -1 keeps the message free of the offset prefix and makes truncateSequence keep only
     * the output's tail.
     */
    @JvmStatic
    fun Number.unexpectedFloatingPointDecode(key: String, output: String): JsonDecodingException =
      jsonErrorAtOffset(-1, "Unexpected special floating-point value $this with key $key. " +
        "By default, non-finite floating point values are prohibited because they do not conform JSON specification. " +
        "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" +
        "Current output: ${truncateSequence(-1, output)}")

    /**
     * Returns the exception rather than throwing it; output of 200 characters or more is cut to
     * its last 60.
     */
    @JvmStatic
    fun Number.unexpectedFloatingPointEncode(output: String): JsonEncodingException =
      JsonEncodingException(
        "Unexpected special floating-point value $this. By default, non-finite floating point values are prohibited because they do not conform JSON specification. " +
          "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" +
          "Current output: ${truncateSequence(-1, output)}"
      )

    /**
     * Returns, without throwing, an error naming the descriptor's serial name and kind.
     */
    @JvmStatic
    fun SerialDescriptor.invalidMapKey(): JsonEncodingException {
        return JsonEncodingException(
          "Value of type '${serialName}' can't be used in JSON as a key in the map. " +
            "It should have either primitive or enum kind, but its kind is '${kind}'.\n" +
            "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
        )
    }

    /**
     * The offset both prefixes the message and centres the input window of 30 characters on each
     * side, so an offset of -1 shows only the input's tail.
     */
    @JvmStatic
    fun errorWithInput(offset: Int, input: CharSequence, message: String): JsonDecodingException =
      jsonErrorAtOffset(offset, "$message\nJSON input: ${truncateSequence(offset, input)}")

    /**
     * A negative offset returns the message unchanged; offset 5 puts 'Unexpected JSON token at
     * offset 5: ' before it.
     */
    @JvmStatic
    fun jsonErrorAtOffset(offset: Int, message: String): JsonDecodingException =
      JsonDecodingException(if (offset >= 0) "Unexpected JSON token at offset $offset: $message" else message)

    /**
     * The callback starts enabled and runs block with itself as receiver, so block can disable or
     * remove it. With a lifecycle owner the dispatcher ties the callback to that lifecycle;
     * without one it stays until removed.
     */
    @JvmStatic
    fun OnBackPressedDispatcher.addBackCallback(
        lifecycleOwner: LifecycleOwner?,
        block: OnBackPressedCallback.() -> Unit
    ) {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                block()
            }
        }
        if (lifecycleOwner != null) {
            addCallback(lifecycleOwner, callback)
        } else {
            addCallback(callback)
        }
    }

    /** Token class of a character; characters from '~' on are 0. */
    @JvmStatic
    fun lookupByte(c: Char): Byte {
        // Characters below code 126 index CHAR_TO_TOKEN by their code.
        return if (c < 126.toChar()) {
            CharMappings.CHAR_TO_TOKEN[c.code]
        } else {
            0.toByte()
        }
    }

    /** Throws an `IllegalArgumentException` with the message if the condition does not hold. */
    @JvmStatic
    fun require(message: String, requires: Boolean) {
        // The message comes first, unlike the standard library require, which databaseBuilder uses
        // through its lambda form.
        if (!requires) throw IllegalArgumentException(message)
    }

    /** Throws a `NullPointerException` for null and an `IllegalArgumentException` for an empty string. */
    @JvmStatic
    fun requireNotBlank(message: String, value: String?) {
        if (value == null) {
            throw NullPointerException(message)
        }
        // TextUtils.isEmpty only checks for zero length, so a string of spaces passes.
        require(message, !TextUtils.isEmpty(value))
    }

    /** Throws a `NullPointerException` with the message if the value is null. */
    @JvmStatic
    fun requireNotNull(value: Any?, message: String) {
        if (value == null) throw NullPointerException(message)
    }

    /** Like [requireNotBlank], but accepts null. */
    @JvmStatic
    fun requireNotBlankIfPresent(message: String, value: String?) {
        if (value != null) requireNotBlank(message, value)
    }

    @JvmStatic
    fun <T : Enum<T>> T.toKnownCodified(): CodifiedEnum.Known<T> = CodifiedEnum.Known(this)

    @JvmStatic
    fun convertDouble(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
        // TimeUnit.convert truncates, so this is the whole number of target units in one source
        // unit, and it is 0 when the source unit is finer.
        val sourceInTarget = targetUnit.timeUnit.convert(1L, sourceUnit.timeUnit)
        if (sourceInTarget > 0L) {
            // Seconds to milliseconds gives 1000, so 2.5 becomes 2500.0; equal units give 1.
            return value * sourceInTarget
        }
        // For a finer source unit the value is divided by the number of source units per target
        // unit: 1500.0 milliseconds to seconds divides by 1000, giving 1.5.
        return value / sourceUnit.timeUnit.convert(1L, targetUnit.timeUnit)
    }

    @JvmStatic
    fun convertLong(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
          val sourceTimeUnit = sourceUnit.timeUnit
          // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or
          // Long.MAX_VALUE on overflow, so 1999 milliseconds becomes 1 second.
          return targetUnit.timeUnit.convert(value, sourceTimeUnit)
      }

    @JvmStatic
    fun createTypeface(
      name: String?,
      weight: FontWeight,
      style: FontStyle,
    ): Typeface {
      // Normal weight and style with no name reuse the shared default; an empty name counts as no
      // name here.
      if (style == FontStyle.Normal && weight == FontWeight.Normal && (name == null || name.length == 0)) {
        return Typeface.DEFAULT
      }
      // Builds a family from the name with style 0, then applies the numeric weight and the italic
      // flag; a null name starts from Typeface.DEFAULT instead.
      return Typeface.create(
        if (name == null) Typeface.DEFAULT else Typeface.create(name, 0),
        weight.weight,
        style == FontStyle.Italic,
      )
    }

    @JvmStatic
    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String?): RoomDatabase.Builder<T> {
        // With a lambda this resolves to the standard library require, throwing
        // IllegalArgumentException for null, empty or whitespace-only names.
        require(!name.isNullOrBlank()) {
            "Cannot build a database with null or empty name." +
              " If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
        }
        return RoomDatabase.Builder(context, klass, name)
    }

    @JvmStatic
    fun equalsNullable(v: Any?, other: Any?): Boolean {
        // Identical references, two nulls included, are equal; otherwise equals runs only when
        // both are non-null, and a single null gives false.
        if (v === other) return true
        if (v != null && other != null) return v.equals(other)
        return false
    }

    @JvmStatic
    fun <T : Any> AbstractPolymorphicSerializer<T>.getPolymorphicSerializer(encoder: Encoder, value: T): SerializationStrategy<T> {
        // The call in the null branch does not return, which lets serializer be returned as
        // non-null. Anonymous or local classes have no simple name, so the class's toString is
        // used instead.
        val serializer = encoder.serializersModule.getPolymorphic(baseClass, value)
        if (serializer == null) {
            val subClass = value::class
            ActivityContextFactory.throwSubtypeNotRegistered(subClass.simpleName ?: subClass.toString(), baseClass)
        }
        return serializer
    }

    @JvmStatic
    fun keyCodeOf(key: KeyEvent): KeyCode {
        // Builds a KeyCode from the value nativeKeyCode returns for the event's platform key code.
        return KeyCode(ActivityContextFactory.nativeKeyCode(key.keyCode))
    }

    @JvmStatic
    fun View.getPoolingContainerListener(): ListenerHolder {
      // The holder is created once per view and kept in a tag, so later calls on the same view
      // return that holder.
      var holder = getTag(R.id.pooling_container_listener_holder_tag) as ListenerHolder?
      if (holder == null) {
          holder = ListenerHolder()
          setTag(R.id.pooling_container_listener_holder_tag, holder)
      }
      return holder
  }

    /** Maps the action to 2 for key down, 1 for key up and 0 for any other action. */
    @JvmStatic
    fun KeyEvent.keyEventType(): Int {
        return when (action) {
            KeyEvent.ACTION_DOWN -> 2
            KeyEvent.ACTION_UP -> 1
            else -> 0
        }
    }

    @JvmStatic
    fun CoroutineContext.handleCoroutineException(e: Throwable) {
      // Each handler in g_2.a gets the context and exception in turn;
      // ExceptionSuccessfullyProcessed from any of them ends handling with nothing reported to the
      // thread.
      for (exceptionHandler in g_2.a) {
          try {
              exceptionHandler.handleException(this, e)
          } catch (processed: ExceptionSuccessfullyProcessed) {
              return
          } catch (t: Throwable) {
              // A handler that rethrows the same exception has it reported as it is; any other
              // failure is wrapped, with the original passed to NetworkUtils.addSuppressed. The
              // report goes to the thread's uncaught handler, and the loop then moves on to the
              // next handler.
              val handlerException = if (e === t) e else
                  RuntimeException("Exception while trying to handle coroutine exception", t).apply { NetworkUtils.addSuppressed(this, e) }
              val currentThread = Thread.currentThread()
              currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, handlerException)
          }
      }
      // Attaching the context diagnostic is best effort; any failure is swallowed so the final
      // report still happens.
      try {
          NetworkUtils.addSuppressed(e, DiagnosticCoroutineContextException(this))
      } catch (ignored: Throwable) {
      }
      // Reached unless a handler signalled ExceptionSuccessfullyProcessed, so the exception gets
      // this final report even after handler failures were reported; a thread with no handler of
      // its own reports through its thread group.
      val currentThread = Thread.currentThread()
      currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, e)
  }
  }
}
