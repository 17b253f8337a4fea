/*
 * Holds up to 127 queued tasks in a 128-slot ring, with producer and consumer indexes that only
 * grow and map to slots by masking with 0x7f. addLast fills the next slot and then advances the
 * producer index. pollFirst claims the oldest index by compare-and-set before emptying its slot,
 * and removeAtIndex can empty a slot directly. A count of tasks whose context mode is 1 is updated
 * on every insertion and removal.
 */
package dispatch

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class TaskBuffer {

	@Volatile
	private var producerIndex = 0

	@Volatile
	private var consumerIndex = 0

	@Volatile
	private var blockingTasksInBuffer = 0

	@Volatile
	private var lastScheduledTask: Any? = null

	val buffer = AtomicReferenceArray<Task?>(128)

	fun addLast(task: Task): Task? {
		// buffer is full, the task is handed back to the caller
		if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127) {
			return task
		}
		val isBlocking = task.taskContext.taskMode == 1
		if (isBlocking) {
			blockingTasksInBuffersUpdater.incrementAndGet(this)
		}
		// Index 130 maps to slot 130 and 0x7f = 2.
		val next = producerIndexUpdater.get(this) and 0x7f
		val buffer = this.buffer
		// wait until a consumer has cleared the slot
		while (buffer.get(next) != null) {
			Thread.yield()
		}
		buffer.lazySet(next, task)
		producerIndexUpdater.incrementAndGet(this)
		return null
	}

	fun pollFirst(): Task? {
		while (true) {
			val consumerIndex = consumerIndexUpdater.get(this)
			val producerIndex = producerIndexUpdater.get(this)
			if (producerIndex - consumerIndex == 0) {
				return null
			}
			val removeIndex = consumerIndex and 0x7f
			if (consumerIndexUpdater.compareAndSet(this,consumerIndex,consumerIndex + 1)) {
				// If removeAtIndex already emptied this slot, the claimed index stays consumed and
				// the loop moves on to the next one.
				val next = buffer.getAndSet(removeIndex,null) ?: continue
				if (next.taskContext.taskMode == 1) {
					blockingTasksInBuffersUpdater.decrementAndGet(this)
				}
				return next
			}
		}
	}

	fun removeAtIndex(index: Int, onlyBlocking: Boolean): Task? {
		val slot = index and 0x7f
		val buffer = this.buffer
		val task = buffer.get(slot)
		if (task != null && (task.taskContext.taskMode == 1) == onlyBlocking) {
			do {
				// Retries only while the slot still holds this task; once another thread has taken
				// it, null is returned.
				if (buffer.compareAndSet(slot,task,null)) {
					if (onlyBlocking) {
						blockingTasksInBuffersUpdater.decrementAndGet(this)
					}
					return task
				}
			} while (buffer.get(slot) === task)
		}
		return null
	}

	companion object {

		val lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(
			TaskBuffer::class.java, Any::class.java, "lastScheduledTask"
		)

		val producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(
			TaskBuffer::class.java, "producerIndex"
		)

		val consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(
			TaskBuffer::class.java, "consumerIndex"
		)

		val blockingTasksInBuffersUpdater = AtomicIntegerFieldUpdater.newUpdater(
			TaskBuffer::class.java, "blockingTasksInBuffer"
		)

	}

}
