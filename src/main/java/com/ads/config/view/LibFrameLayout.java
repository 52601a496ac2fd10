/*
 * A FrameLayout that serves as an ad slot and can inflate a shimmer placeholder layout into
 * itself, plus a static helper that copies a NativeAd's assets into a NativeAdView. For each asset
 * view registered on the ad view, bindNativeAd either fills it from the ad or hides it when that
 * asset is null. Asset views that were never registered are skipped. The ad is attached to the
 * view only after every asset view has been filled. The layout and measure overrides simply defer
 * to FrameLayout.
 */
package com.ads.config.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanmetor.messages.smstexting.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

public class LibFrameLayout extends FrameLayout {


    /**
     * This is the two-argument constructor that XML inflation uses; it passes 0 as defStyleAttr,
     * so no default style attribute applies.
     */
    public LibFrameLayout(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    /**
     * The registered views must have these types: headline, body, call to action, price, store and
     * advertiser must be TextViews, the icon an ImageView and the star rating a RatingBar. Any
     * other type fails the cast with a ClassCastException.
     */
    public static void bindNativeAd(final NativeAd nativeAd, final NativeAdView nativeAdView) {
        if (nativeAdView.getHeadlineView() != null) {
            ((TextView) Objects.requireNonNull(nativeAdView.getHeadlineView())).setText(nativeAd.getHeadline());
        }

        if (nativeAdView.getMediaView() != null) {
            Objects.requireNonNull(nativeAdView.getMediaView()).setMediaContent(nativeAd.getMediaContent());
        }

        if (nativeAdView.getBodyView() != null) {
            // A missing body makes the view INVISIBLE, which keeps its layout space, so
            // neighbouring views do not shift.
            if (nativeAd.getBody() == null) {
                Objects.requireNonNull(nativeAdView.getBodyView()).setVisibility(INVISIBLE);
            } else {
                Objects.requireNonNull(nativeAdView.getBodyView()).setVisibility(VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
        }

        if (nativeAdView.getCallToActionView() != null) {
            if (nativeAd.getCallToAction() == null) {
                Objects.requireNonNull(nativeAdView.getCallToActionView()).setVisibility(INVISIBLE);
            } else {
                Objects.requireNonNull(nativeAdView.getCallToActionView()).setVisibility(VISIBLE);
                ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }

        if (nativeAdView.getIconView() != null) {
            if (nativeAd.getIcon() == null) {
                // Unlike the other assets, a missing icon uses GONE, so its space collapses and
                // the surrounding layout reflows.
                Objects.requireNonNull(nativeAdView.getIconView()).setVisibility(GONE);
            } else {
                ((ImageView) Objects.requireNonNull(nativeAdView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
                // The drawable is set before the view is shown, so the icon view is never visible
                // with stale or empty content.
                nativeAdView.getIconView().setVisibility(VISIBLE);
            }
        }

        if (nativeAdView.getPriceView() != null) {
            if (nativeAd.getPrice() == null) {
                Objects.requireNonNull(nativeAdView.getPriceView()).setVisibility(INVISIBLE);
            } else {
                Objects.requireNonNull(nativeAdView.getPriceView()).setVisibility(VISIBLE);
                ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
            }
        }

        if (nativeAdView.getStoreView() != null) {
            if (nativeAd.getStore() == null) {
                Objects.requireNonNull(nativeAdView.getStoreView()).setVisibility(INVISIBLE);
            } else {
                Objects.requireNonNull(nativeAdView.getStoreView()).setVisibility(VISIBLE);
                ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
            }
        }

        if (nativeAdView.getStarRatingView() != null) {
            if (nativeAd.getStarRating() == null) {
                Objects.requireNonNull(nativeAdView.getStarRatingView()).setVisibility(INVISIBLE);
            } else {
                ((RatingBar) Objects.requireNonNull(nativeAdView.getStarRatingView())).setRating(nativeAd.getStarRating().floatValue());
                // The ad gives the rating as a Double; it is converted with floatValue because
                // RatingBar takes a float.
                nativeAdView.getStarRatingView().setVisibility(VISIBLE);
            }
        }
        if (nativeAdView.getAdvertiserView() != null) {
            if (nativeAd.getAdvertiser() == null) {
                Objects.requireNonNull(nativeAdView.getAdvertiserView()).setVisibility(INVISIBLE);
            } else {
                ((TextView) Objects.requireNonNull(nativeAdView.getAdvertiserView())).setText(nativeAd.getAdvertiser());
                nativeAdView.getAdvertiserView().setVisibility(VISIBLE);
            }
        }

        // The ad is attached last, once the asset views hold their content, so the ad view
        // registers the views as they are now filled.
        nativeAdView.setNativeAd(nativeAd);
    }

    public final void inflateShimmer(final Context context) {
        // Passing this as the root attaches the shimmer layout as a child, so each call adds
        // another copy.
        View.inflate(context, R.layout.ad_native_banner_shimmer, this);
    }

    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
