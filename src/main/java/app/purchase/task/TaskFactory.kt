/*
 * Subclasses SuppressingHandler so that createTask builds a new TaskImpl on every call.
 */
package app.purchase.task

import random.RandomBase
import app.suppress.SuppressingHandler
import taskimpl.TaskImpl

open class TaskFactory : SuppressingHandler() {
    override fun createTask(): RandomBase {
        return TaskImpl()
    }
}
