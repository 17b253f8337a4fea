/*
 * Builds NavDirections for app-wide navigation actions. Four destinations take no arguments and
 * wrap a fixed action id in ActionOnlyNavDirections, while the card details screen carries up to
 * two optional instruments in a Bundle. Every other factory in the companion forwards to
 * showCardDetailsScreen, so all of them reach the same action id with the same argument keys. The
 * class cannot be instantiated, so callers go through the companion.
 */
package pl.velvenix.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.NestedPaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrument

class GlobalNavigationDirections private constructor() {
    /**
     * As a data class, two directions holding equal instruments compare equal and share the same
     * action id.
     */
    data class ShowCardDetailsScreen(
        val paymentInstrument: PaymentInstrument? = null,
        val nestedPaymentInstrument: NestedPaymentInstrument? = null
    ) : NavDirections {

        /**
         * Stored once per instance at construction; the value is the same for every instance.
         */
        override val actionId: Int = R.id.showCardDetailsScreen

        /**
         * Built fresh on each read. The checks are made on the declared classes, not on the
         * values, so the same branch is taken on every call, and a null instrument is still stored
         * under its key as null. If a declared type were neither Parcelable nor Serializable, its
         * key would simply be left out. For example, showCardDetailsScreen(card) yields a bundle
         * whose nestedPaymentInstrument key holds null.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java))
                {
                    result.putParcelable("paymentInstrument",
                            paymentInstrument as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)){
                    result.putSerializable("paymentInstrument",
                            paymentInstrument as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(NestedPaymentInstrument::class.java))
                {
                    result.putParcelable("nestedPaymentInstrument",
                            nestedPaymentInstrument as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NestedPaymentInstrument::class.java)){
                    result.putSerializable("nestedPaymentInstrument",
                            nestedPaymentInstrument as Serializable?)
                }
                return result
            }
    }
    companion object {
        /**
         * None of these four carries arguments, so their destinations receive an empty argument
         * bundle.
         */
        fun showChooseTypeScreen(): NavDirections = ActionOnlyNavDirections(R.id.showChooseTypeScreenGlobal)

        /**
         * Called without arguments, this opens the distribute action; the overload further down
         * that takes an instrument opens card details instead.
         */
        fun showDistributeScreen(): NavDirections = ActionOnlyNavDirections(
            R.id.showDistributeScreenGlobal
        )

        fun showSRFCardsScreen(): NavDirections = ActionOnlyNavDirections(
           R.id.showSRFCardsScreenGlobal
        )

        fun showNoAccessScreen(): NavDirections = ActionOnlyNavDirections(
            R.id.showNoAccessScreenGlobal
        )

        /**
         * Both arguments default to null, so a caller may pass either, both or neither.
         */
        fun showCardDetailsScreen(
            paymentInstrument: PaymentInstrument? = null,
            nestedPaymentInstrument: NestedPaymentInstrument? = null
        ) =
            ShowCardDetailsScreen(paymentInstrument, nestedPaymentInstrument)

        /** The names the card lists use for [showCardDetailsScreen]. */
        fun showInstrumentScreen(paymentInstrument: PaymentInstrument?) = showCardDetailsScreen(paymentInstrument)
        /**
         * Like the line above, each of these passes only the first instrument, so the nested
         * instrument is always left null.
         */
        fun showDetailsScreen(paymentInstrument: PaymentInstrument?) = showCardDetailsScreen(paymentInstrument)
        fun openPi(paymentInstrument: PaymentInstrument?) = showCardDetailsScreen(paymentInstrument)
        fun showInstrumentDetails(paymentInstrument: PaymentInstrument?) = showCardDetailsScreen(paymentInstrument)
        fun showItemDetailsScreen(paymentInstrument: PaymentInstrument?) = showCardDetailsScreen(paymentInstrument)
        fun showCardDetails(paymentInstrument: PaymentInstrument?) = showCardDetailsScreen(paymentInstrument)
        /** The distributed cards list's name: a distributed card opens its details. */
        fun showDistributeScreen(paymentInstrument: PaymentInstrument?) = showCardDetailsScreen(paymentInstrument)
        /**
         * Same as showCardDetailsScreen under another name, with the same null defaults.
         */
        fun showPaymentInstrumentScreen(
            paymentInstrument: PaymentInstrument? = null,
            nestedPaymentInstrument: NestedPaymentInstrument? = null
        ) = showCardDetailsScreen(paymentInstrument, nestedPaymentInstrument)
    }
}
