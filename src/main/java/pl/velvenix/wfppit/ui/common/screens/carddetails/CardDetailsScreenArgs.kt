/*
 * Carries the two optional instruments passed to the card details screen and rebuilds them from a
 * navigation Bundle. fromBundle reads each key only when it is present and leaves absent ones
 * null. Before casting, it checks that the class is Parcelable or Serializable.
 */
package pl.velvenix.wfppit.ui.common.screens.carddetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.domain.model.NestedPaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrument

data class CardDetailsScreenArgs(
    val paymentInstrument: PaymentInstrument? = null,
    val nestedPaymentInstrument: NestedPaymentInstrument? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardDetailsScreenArgs {
            var paymentInstrument: PaymentInstrument? = null
            var nestedPaymentInstrument: NestedPaymentInstrument? = null
            // Sets the class loader so that app model classes can be restored from the bundle.
            bundle.classLoader = CardDetailsScreenArgs::class.java.classLoader
            if (bundle.containsKey("paymentInstrument")) {
                // The check is a runtime reflection test and throws UnsupportedOperationException
                // when the type implements neither interface.
                if (!(Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java) || Serializable::class.java.isAssignableFrom(
                        PaymentInstrument::class.java
                    ))
                ) {
                    throw UnsupportedOperationException(PaymentInstrument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key present with a null value yields null, and a value of another type throws
                // ClassCastException.
                paymentInstrument = bundle["paymentInstrument"] as PaymentInstrument?
            }

            if (bundle.containsKey("nestedPaymentInstrument")) {
                if (!(Parcelable::class.java.isAssignableFrom(NestedPaymentInstrument::class.java) || Serializable::class.java.isAssignableFrom(
                        NestedPaymentInstrument::class.java
                    ))
                ) {
                    throw UnsupportedOperationException(NestedPaymentInstrument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                nestedPaymentInstrument = bundle["nestedPaymentInstrument"] as NestedPaymentInstrument?
            }

            // Both values may be non-null at once, and the screen then shows only
            // paymentInstrument.
            return CardDetailsScreenArgs(paymentInstrument, nestedPaymentInstrument)
        }
    }
}
