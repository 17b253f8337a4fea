/*
 * Stores boxes together with the payment instruments they hold, and pages, lists, updates and
 * clears boxes.
 */
package pl.velvenix.wfppit.data.db.dao

import app.data.entity.BoxEntity
import app.data.entity.BoxWithPaymentInstruments
import app.data.entity.PaymentInstrumentEntity

abstract class BoxDao {

    abstract suspend fun addPis(fresh: Iterable<PaymentInstrumentEntity>);

    abstract suspend fun addBox(fresh: BoxEntity);

    /**
     * Each box is inserted first, then its instruments are linked to it and inserted. The box key
     * joins the box id, tab and last office id. It is written onto the caller's instrument
     * objects, so those objects come back changed.
     */
    open suspend fun addWithPIs(boxes: Iterable<BoxWithPaymentInstruments>) {
        boxes.forEach {
            addBox(it.box)
            // Each payment instrument is keyed by the box it belongs to
            it.paymentInstruments.forEach { pi ->
                pi.boxKey = it.box.id + it.box.boxTab + it.box.lastToOfficeId
            }
            addPis(it.paymentInstruments)
        }
    }

    abstract suspend fun delete(boxes: Iterable<BoxEntity>)

    abstract fun getBoxesPaged(openedBoxTab: String?, closedBoxTab: String?, subType: ArrayList<String>): BoxPagingSource

    abstract suspend fun getAll(): List<BoxEntity>

    abstract suspend fun clear()

    abstract suspend fun updateBox(boxTab: String?, subType: ArrayList<String>): List<BoxWithPaymentInstruments>

    abstract suspend fun updateWithPI(boxTab: String?, number: String?, subType: ArrayList<String>): BoxWithPaymentInstruments?
}
