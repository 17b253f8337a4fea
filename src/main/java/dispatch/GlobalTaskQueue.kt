/*
 * Subclasses l_2 with Task as its element type and adds nothing else.
 */
package dispatch

import kotlinx.coroutines.internal.l_2

class GlobalTaskQueue : l_2<Task>()
