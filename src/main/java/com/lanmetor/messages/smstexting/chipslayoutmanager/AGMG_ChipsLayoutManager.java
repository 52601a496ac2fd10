/*
 * Lays out chips by assembling a fresh ChipsLayoutBuilder on every layout pass. It feeds adapter
 * positions to the builder in order until the layouter refuses a view or the items run out, and
 * the pending row is then laid out. Layout params are always ItemLayoutParams, copying margins
 * when the source has them. Auto-measure lets RecyclerView size the list by running this same
 * pass.
 */
package com.lanmetor.messages.smstexting.chipslayoutmanager;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.AdStatusReporter;
import unnamed.ChainedFilter;
import unnamed.ChipsLayoutBuilder;
import unnamed.ConfigHolder;
import unnamed.DelegatingHandler;
import unnamed.FilterChainFactory;
import unnamed.FlowRowLayouter;
import unnamed.ItemLayoutParams;
import unnamed.LayoutBinding;
import unnamed.LayoutCacheStorage;

/**
 * The recipient chips' layout manager: items flow along a row (left to right, or right to left on
 * RTL screens) and wrap onto a new row at the padded width; each item is centred in its row's
 * height. Every item is laid out, so the list sizes itself to its rows (wrap_content).
 */
public class AGMG_ChipsLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new ItemLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new ItemLayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams ? new ItemLayoutParams((ViewGroup.MarginLayoutParams) lp) : new ItemLayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof ItemLayoutParams;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every attached view is scrapped first, so each pass rebuilds all rows from position 0
        // and reuses views from the scrap.
        detachAndScrapAttachedViews(recycler);
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        LayoutBinding border = new LayoutBinding();
        border.setFirst(this);
        ChipsLayoutBuilder builder = new ChipsLayoutBuilder(rtl ? 1 : 0);
        builder.layoutManager = this;
        builder.border = border;
        // A row breaks when the incoming view would cross the far border and the row is not empty.
        builder.breaker = rtl
                ? l -> l.rightBound - l.rowIndex < l.childCounter.getCount() && l.rightBound < l.childCounter.getFlags()
                : l -> l.leftBound > l.childCounter.getCount() && l.leftBound + l.rowIndex > l.childCounter.getFlags();
        builder.cacheStorage = new LayoutCacheStorage();
        // Rows keep the positions the layouter gave them (start gravity).
        builder.rowStrategy = (l, items) -> {
        };
        // The start x is the border's getFlags value on RTL and its getCount value otherwise, the
        // same values the breakers compare against. The zero-width rect at the top padding puts
        // the first chip there.
        int start = rtl ? border.getFlags() : border.getCount();
        builder.offsetRect = new Rect(start, getPaddingTop(), start, getPaddingTop());
        // Mode 0 never ends a pass early: all items are placed.
        builder.finishingCriteria = new FilterChainFactory(0).buildSecondary();
        builder.placer = new ChainedFilter(this, 0);
        builder.gravityModifiersFactory = new DelegatingHandler();
        // The resolver slot the builder requires; kind 14 is the one that leaves items where they are.
        builder.childGravityResolver = new AdStatusReporter(14);
        // Positions run from 0 up to the adapter's item count. An empty adapter yields no views,
        // so layoutRow gets an empty row.
        builder.positionIterator = new ConfigHolder(0, state.getItemCount());
        FlowRowLayouter layouter = builder.build();
        while (builder.positionIterator.hasNext()) {
            View view = recycler.getViewForPosition(builder.positionIterator.next());
            if (!layouter.addViewToRow(view)) {
                // A refused view was never attached, so it goes back to the recycler before the
                // loop stops.
                recycler.recycleView(view);
                break;
            }
        }
        // Views are only collected by addViewToRow, and the row still pending after the loop is
        // laid out here.
        layouter.layoutRow();
    }
}
