/*
 * Runnable base that carries a submission time and a context; the no-argument form uses 0 and
 * TaskContexts.DEFAULT.
 */
package dispatch

abstract class Task(var submissionTime: Long, var taskContext: TaskContext) : Runnable {

    constructor() : this(0L, TaskContexts.DEFAULT)

}
