/*
 * Wraps one ClockSource in a field exposed to Java as clock.
 */
package unnamed

class ClockHolder(@JvmField val clock: ClockSource)
