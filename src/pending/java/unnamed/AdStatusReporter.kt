/*
 * One class, switched by the constructor's kind, serves as ad callback, flow-row layout helper,
 * Task continuation, executor picker and JSON value reader. Each method either ignores kind or
 * branches on it, so one instance can log under one tag yet shift rows or parse values along
 * another branch. The companion holds shared instances of kinds 1 to 10, and createVariant builds
 * further row callbacks by number. applyOffsets edits the given items' rects in place. A loaded
 * native ad is written into the adapter held by AdAdapterHolder, which all instances share.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.LinkedList
import java.util.concurrent.Executor

class AdStatusReporter(@JvmField val kind: Int) : ItemLayout, Measurable, LayoutTransformer, Continuation<Any?, Any?>, CandidateFilter, AdLoadCallback, RowCallback, LineBreakDecider, NativeAdListener, VariantProvider
{
    companion object
    {
        // Kind 1 makes interpolate read colours and kind 2 makes registerComponents use the
        // background executor; kinds 3 to 10 take the default branches elsewhere, except
        // interpolate's 4, 5 and 7.
        @JvmField
        val VARIANT_1: AdStatusReporter = AdStatusReporter(1)
        @JvmField
        val VARIANT_2: AdStatusReporter = AdStatusReporter(2)
        @JvmField
        val VARIANT_3: AdStatusReporter = AdStatusReporter(3)
        @JvmField
        val VARIANT_4: AdStatusReporter = AdStatusReporter(4)
        @JvmField
        val VARIANT_5: AdStatusReporter = AdStatusReporter(5)
        @JvmField
        val VARIANT_6: AdStatusReporter = AdStatusReporter(6)
        @JvmField
        val VARIANT_7: AdStatusReporter = AdStatusReporter(7)
        @JvmField
        val VARIANT_8: AdStatusReporter = AdStatusReporter(8)
        @JvmField
        val VARIANT_9: AdStatusReporter = AdStatusReporter(9)
        @JvmField
        val VARIANT_10: AdStatusReporter = AdStatusReporter(10)

        @JvmStatic
        fun logSplashFailure(errorCode: String)
        {
            AdLogHelper.logWithTag("onAdFailed: ", errorCode, "AGAL_SplashActivity")
        }
    }

    private fun leaveUnshifted(layouter: FlowRowLayouter, items: LinkedList<LayoutItem>)
    {
    }

    override fun onAdError(errorCode: String)
    {
        // Kind 27 logs under the contacts tag, the kinds listed next under ContentValues, and all
        // other kinds, including the companion's 1 to 10, under the messages tag.
        when (kind)
        {
            27 -> AdLogHelper.logWithTag("onAdFailed: ", errorCode, "AGMG_ShareContactsActivity")
            26 -> AdLogHelper.logWithTag("onAdFailed: ", errorCode, "ContentValues")
            22 -> AdLogHelper.logWithTag("onAdFailed: ", errorCode, "ContentValues")
            21 -> AdLogHelper.logWithTag("onAdFailed: ", errorCode, "ContentValues")
            20 -> AdLogHelper.logWithTag("onAdFailed: ", errorCode, "ContentValues")
            15 -> AdLogHelper.logWithTag("onAdFailed: ", errorCode, "ContentValues")
            13 -> AdLogHelper.logWithTag("onAdFailed: ", errorCode, "ContentValues")
            else -> AdLogHelper.logWithTag("onAdFailed: ", errorCode, "AGMG_ShareMessagesActivity")
        }
    }

    override fun createVariant(candidate: Int): RowCallback
    {
        // Any unlisted candidate, such as 1 or 3, gets AdStatusReporter(14), whose applyOffsets
        // leaves items where they are; AdStatusReporter(24) takes applyOffsets' default leftward
        // shift.
        return when (candidate)
        {
            6 -> Variant(23)
            5 -> AdStatusReporter(24)
            4 -> RowCallbackVariant(24)
            2 -> Variant(24)
            else -> AdStatusReporter(14)
        }
    }

    override fun then(task: Task<Any?>): Any?
    {
        // getResult throws if the task failed, and the cast throws if the result is not a Bundle;
        // a Bundle without a notification_data Intent yields null.
        val result = task.getResult() as Bundle
        val intent = result.getParcelable<Intent>("notification_data")
        return if (intent != null) NotificationData(intent) else null
    }

    override fun fitsInSpace(layouter: FlowRowLayouter): Boolean
    {
        // Both branches need the same two checks, so the result is identical; kind 16 only calls
        // the childCounter getters in the opposite order.
        return when (kind)
        {
            16 -> layouter.rightBound - layouter.viewWidth < layouter.childCounter.getCount() && layouter.rightBound < layouter.childCounter.getFlags()
            else -> layouter.rightBound < layouter.childCounter.getFlags() && layouter.rightBound - layouter.viewWidth < layouter.childCounter.getCount()
        }
    }

    override fun accept(layouter: FlowRowLayouter): Boolean
    {
        // True once bottomBound has reached or passed childCounter's start value; kind is not
        // consulted.
        return layouter.bottomBound <= layouter.childCounter.getStart()
    }

    override fun applyOffsets(counter: FlowRowLayouter, it: LinkedList<LayoutItem>)
    {
        when (kind) {
            17 -> {
                // With 100 free, every rect moves right by 50 and keeps its width.
                val halfWidth = LayoutMath.availableWidth(counter) / 2
                for (item in it) {
                    val rect = item.rect
                    rect.left += halfWidth
                    rect.right += halfWidth
                }
            }
            14 -> {
                // items keep their positions
            }
            18 -> {
                // With 90 free and addedCount 3 the divider is 30: a first item at the left edge
                // gains 30 on the right, the next moves left 30 and right 60, the third left 60
                // and right 90.
                val divider = LayoutMath.availableWidth(counter) / counter.addedCount
                var offset = divider
                for (item in it) {
                    val left = counter.childCounter.getCount()
                    val rect = item.rect
                    val rectLeft = rect.left
                    if (rectLeft == left) {
                        // an item at the left edge stays there and only widens
                        val leftReplaced = counter.childCounter.getCount()
                        // rect.left equals childCounter's count here, so diff is zero, only right
                        // grows, and offset does not advance.
                        val diff = rect.left - leftReplaced
                        rect.left = counter.childCounter.getCount()
                        rect.right = rect.right - diff + offset
                    } else {
                        val currentLeft = rect.left
                        rect.left = currentLeft + offset
                        offset += divider
                        rect.right = rect.right + offset
                    }
                }
            }
            else -> {
                var offset = 0
                // With 80 free and addedCount 3 the step is 20, so successive items shift left by
                // 20, 40 and 60.
                val divider = LayoutMath.availableWidth(counter) / (counter.addedCount + 1)
                for (item in it) {
                    offset += divider
                    val rect = item.rect
                    rect.right -= offset
                    rect.left -= offset
                }
            }
        }
    }

    override fun onAdLoaded()
    {
        // Unlike onAdError, kind 22 has no case here and logs under the messages tag.
        when (kind)
        {
            27 -> Log.e("AGMG_ShareContactsActivity", "onAdLoaded: ")
            26 -> Log.e("ContentValues", "onAdLoaded: ")
            21 -> Log.e("ContentValues", "onAdLoaded: ")
            20 -> Log.e("ContentValues", "onAdLoaded: ")
            15 -> Log.e("ContentValues", "onAdLoaded: ")
            13 -> Log.e("ContentValues", "onAdLoaded: ")
            else -> Log.e("AGMG_ShareMessagesActivity", "onAdLoaded: ")
        }
    }

    override fun onAdLoaded(nativeAd: NativeAd, requestId: String)
    {
        Log.e("ContentValues", "onAdLoaded: $requestId")
        // The adapter is shared by every instance, so the latest ad replaces any earlier one
        // before all rows refresh.
        val adapter = AdAdapterHolder.adapter
        adapter.nativeAd = nativeAd
        adapter.notifyDataSetChanged()
    }

    override fun transform(input: DecodedResource, options: DecodeOptions): DecodedResource
    {
        return input
    }

    override fun registerComponents(registry: ComponentContainer): Any?
    {
        return when (kind)
        {
            // Kind 2 looks up the Executor under the background qualifier, every other kind the
            // one under the UI qualifier.
            2 -> DraftStore.create(registry.get(QualifiedType(BackgroundQualifier::class.java, Executor::class.java)) as Executor)
            else -> DraftStore.create(registry.get(QualifiedType(UiQualifier::class.java, Executor::class.java)) as Executor)
        }
    }

    override fun interpolate(input: JsonValueReader, scale: Float): Any?
    {
        return when (kind)
        {
            1 -> {
                // the colour components may be wrapped in an array
                val inArray = input.peek() == 1
                if (inArray)
                {
                    input.beginArray()
                }
                var red = input.nextDouble()
                var green = input.nextDouble()
                var blue = input.nextDouble()
                // Alpha defaults to 1.0 when the next token is not 7.
                var alpha = if (input.peek() == 7) input.nextDouble() else 1.0
                if (inArray)
                {
                    input.endArray()
                }
                // components given in 0..1 are scaled up to 0..255
                if (red <= 1.0 && green <= 1.0 && blue <= 1.0)
                {
                    red *= 255.0
                    green *= 255.0
                    blue *= 255.0
                    // [0.5, 0.2, 1.0] becomes 127.5, 51, 255 and alpha 255, truncated by toInt;
                    // [1, 1, 1] also counts as fractions and turns white, and alpha is scaled only
                    // together with the colour.
                    if (alpha <= 1.0)
                    {
                        alpha *= 255.0
                    }
                }
                Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())
            }
            // Kind 4 returns the parsed number times scale, kind 5 the same value rounded to a
            // whole number.
            4 -> JsonParsers.parseNumber(input) * scale
            5 -> Math.round(JsonParsers.parseNumber(input) * scale)
            7 -> {
                val token = input.peek()
                // Tokens 1 and 3 go to parsePoint, token 7 starts a bare pair of numbers, and any
                // other token throws, named through tokenName.
                if (token == 1)
                {
                    JsonParsers.parsePoint(input, scale)
                }
                else if (token == 3)
                {
                    JsonParsers.parsePoint(input, scale)
                }
                else
                {
                    if (token != 7)
                    {
                        throw IllegalArgumentException("Cannot convert json to point. Next token is " + AdLogHelper.tokenName(token))
                    }
                    val point = PointF(input.nextDouble().toFloat() * scale, input.nextDouble().toFloat() * scale)
                    // Whatever values remain in the enclosing container after the two numbers are
                    // skipped.
                    while (input.hasNext())
                    {
                        input.skipValue()
                    }
                    point
                }
            }
            else -> {
                val inArray = input.peek() == 1
                if (inArray)
                {
                    input.beginArray()
                }
                val x = input.nextDouble().toFloat()
                val y = input.nextDouble().toFloat()
                // Extra values are skipped so the array is drained before endArray.
                while (input.hasNext())
                {
                    input.skipValue()
                }
                if (inArray)
                {
                    input.endArray()
                }
                // Values are percentages: x 50 and y 25 with scale 2 give 1.0 and 0.5.
                PercentPoint(x / 100.0f * scale, y / 100.0f * scale)
            }
        }
    }
}
