/*
 * Wraps a plain Runnable as a Task.
 */
package dispatch

import kotlinx.coroutines.d0_2

class RunnableTask(val block: Runnable, submissionTime: Long, taskContext: TaskContext) : Task(submissionTime, taskContext) {

    override fun run() {
        try {
            block.run()
        } finally {
            taskContext.afterTask()
        }
    }

    override fun toString(): String {
        return "Task[${block.javaClass.simpleName}@${d0_2.a(block)}, $submissionTime, $taskContext]"
    }

}
