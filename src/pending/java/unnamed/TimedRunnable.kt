/*
 * Runs one of two jobs, chosen by `kind`. Kind 0 writes a timer label on a `CaptureVideoFragment`
 * from two numbers. Any other kind makes a stop request on an `EncoderCore`, branching on its
 * state index. The stop fixes the end of `timeRange`, then either signals the codec stop at once
 * or flags it pending with a 1000 ms `EncoderTask` scheduled.
 */
package unnamed

import android.util.Range
import java.util.concurrent.TimeUnit

class TimedRunnable(
    @JvmField val payload: Any?,
    @JvmField val stopTimeUs: Long,
    @JvmField val elapsedTimeUs: Long,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = payload as CaptureVideoFragment
                // The two Long fields are formatted as given, e.g. 3 and 7 give "03:07"; no unit
                // conversion happens here.
                fragment.binding().timerText.text =
                    String.format("%02d:%02d", stopTimeUs, elapsedTimeUs)
            }
            else -> {
                // A local copy, so an accepted `stopTimeUs` can replace it as the stop time.
                var elapsedTimeUs = this.elapsedTimeUs
                val encoder = payload as EncoderCore
                when (MessageHelper.stateIndex(encoder.state)) {
                    // Indices 0, 3 and 7 return without change, 4 and 5 set state 1, 6 and 8
                    // throw, and unknown ones throw with the state's name.
                    0, 3, 7 -> return
                    1, 2 -> {
                        val previousState = encoder.state
                        // The old state is kept before `setState(4)` because the final check asks
                        // whether it was 3.
                        encoder.setState(4)
                        val lower = encoder.timeRange.lower as Long
                        // A lower bound of Long.MAX_VALUE falls through to the "start before stop"
                        // AssertionError.
                        if (lower != Long.MAX_VALUE) {

                            val tag = encoder.tag
                            // -1 means no expected stop time. Otherwise it is used unless it is
                            // before the start: with `lower` 1000, `stopTimeUs` 500 logs a warning
                            // and keeps `elapsedTimeUs`, while 2000 ends the range at 2000.
                            if (stopTimeUs != -1L) {
                                if (stopTimeUs < lower) {
                                    CameraLog.warn(
                                        tag,
                                        "The expected stop time is less than the start time. Use current time as stop time."
                                    )
                                } else {
                                    elapsedTimeUs = stopTimeUs
                                }
                            }

                            if (elapsedTimeUs < lower) {
                                throw AssertionError("The start time should be before the stop time.")
                            }
                            encoder.timeRange = Range.create(lower, elapsedTimeUs)
                            CameraLog.debug(tag, "Stop on " + OkioBuffers.formatMicros(elapsedTimeUs))
                            // Unless the encoder was in state 3 with a `lastDataStopTimeUs` set,
                            // the stop is flagged pending, and an `EncoderTask` kind 1 runs on the
                            // main-thread executor after 1000 ms, its future kept in
                            // `stopTimeoutFuture`.
                            if (previousState != 3 || encoder.lastDataStopTimeUs == null) {
                                encoder.pendingCodecStop = true
                                encoder.stopTimeoutFuture = TypeChecks.mainThreadExecutor().schedule(EncoderTask(encoder, 1), 1000, TimeUnit.MILLISECONDS)
                                return
                            }
                            encoder.signalCodecStop()
                            return
                        }
                        throw AssertionError("There should be a \"start\" before \"stop\"")
                    }

                    4, 5 -> {
                        encoder.setState(1)
                    }

                    6, 8 -> {
                        throw IllegalStateException("Encoder is released")
                    }

                    else -> {
                        throw IllegalStateException("Unknown state: " + LogText.stateName(encoder.state))
                    }
                }
            }
        }
    }
}
