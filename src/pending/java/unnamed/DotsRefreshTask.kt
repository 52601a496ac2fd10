/*
 * Refreshes a dots indicator when run. Types 0 and 2, and any other type besides 1, call
 * owner.refresh. Type 1 makes the dot list match the pager's page count, applies dotWidth to every
 * dot, and replaces the page-change listener.
 */
package unnamed

import androidx.viewpager.widget.ViewPager
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator

class DotsRefreshTask(
    val owner: BaseDotsIndicator,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> owner.refresh()

            1 -> refreshDots()

            2 -> owner.refresh()

            else -> owner.refresh()
        }
    }

    private fun refreshDots() {
        val dots = owner.dots
        val pagerHelper = owner.pagerHelper!! as ViewPagerHelper
        val size = dots.size

        // Example: with 5 dots and a count of 3, the loop removes the last child view and the last
        // dot twice, leaving 3. With 2 dots and a count of 3, one dot is added.
        if (size < pagerHelper.count()) {
            owner.addDots(pagerHelper.count() - dots.size)
        } else if (dots.size > pagerHelper.count()) {
            val dotsToRemove = dots.size - pagerHelper.count()
            for (i in 0 until dotsToRemove) {
                val springDotsIndicator = owner as SpringDotsIndicator
                val container = springDotsIndicator.p
                val count = container.childCount
                container.removeViewAt(count - 1)
                val indicators = springDotsIndicator.dots
                indicators.removeAt(indicators.size - 1)
            }
        }
        owner.updateDots()

        dots.forEach { dot ->
            dot.layoutParams.width = owner.dotWidth.toInt()
            dot.requestLayout()
        }

        // A missing adapter counts as 0, so no listener is attached. The previous listener is
        // removed first so only the new one stays registered. The scroll call at offset 0 then
        // moves the indicator to the current page at once.
        if ((pagerHelper.pager as ViewPager).adapter?.count ?: 0 > 0) {
            val oldListener = pagerHelper.listener as PageListener?
            if (oldListener != null) {
                (pagerHelper.pager as ViewPager).removeOnPageChangeListener(oldListener)
            }
            val springDotsIndicator = owner as SpringDotsIndicator
            val newListener = PageChangeListener(springDotsIndicator)
            val pageListener = PageListener(newListener, 1)
            pagerHelper.listener = pageListener

            (pagerHelper.pager as ViewPager).addOnPageChangeListener(pageListener)
            newListener.onPageScrolled((pagerHelper.pager as ViewPager).currentItem, 0f)
        }
    }
}
