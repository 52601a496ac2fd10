/*
 * Shares one compiled statement among callers. acquire hands out the lazily built stmt when inUse
 * flips from false to true, and a second concurrent caller gets a freshly compiled statement.
 * Subclasses supply the SQL through createQuery.
 */
package unnamed

import androidx.work.impl.WorkDatabase

import java.util.concurrent.atomic.AtomicBoolean

// Hands out one cached statement while it is free; otherwise compiles a new one.
abstract class SharedSQLiteStatement(val database: WorkDatabase) {
    val inUse = AtomicBoolean(false)
    val stmt: jF by lazy {
        createNewStatement()
    }

    fun acquire(): jF {
        database.a()
        return if (this.inUse.compareAndSet(false, true)) stmt else createNewStatement()
    }

    fun createNewStatement(): jF {
        val createQuery = createQuery()
        val db = database
        db.a()
        db.b()
        return db.h().A().J(createQuery)
    }

    abstract fun createQuery(): String

    fun release(statement: jF) {
        // Statements made for concurrent callers are not tracked, so only releasing the cached
        // instance frees it again.
        if (statement === stmt) {
            inUse.set(false)
        }
    }
}
