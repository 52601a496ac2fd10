/*
 * Plain holder of a nullable workSpecId and a required prerequisiteId.
 */
package unnamed

class WorkDependency(val workSpecId: String?, val prerequisiteId: String)
