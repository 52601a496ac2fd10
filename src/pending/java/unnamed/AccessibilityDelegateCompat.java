/*
 * Wraps a platform View.AccessibilityDelegate and forwards most accessibility callbacks to it
 * unchanged, converting between platform types and this code's wrappers.
 * performAccessibilityAction puts extra layers around the delegate. It first tries custom actions
 * stored in a view tag, then asks the delegate, then tries clickable spans stored under another
 * view tag. The constructor builds the bridge from this instance.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import com.lanmetor.messages.smstexting.R;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class AccessibilityDelegateCompat {
    /**
     * One shared default delegate serves every instance created with the no-argument constructor.
     */
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate delegate;
    public final AccessibilityDelegateBridge bridge;

    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return delegate.dispatchPopulateAccessibilityEvent(host, event);
    }

    /**
     * Returns null when the delegate has no provider, so callers must handle a null wrapper.
     */
    public TaggedWrapper getAccessibilityNodeProvider(View host) {
        AccessibilityNodeProvider provider = delegate.getAccessibilityNodeProvider(host);
        if (provider != null) {
            return new TaggedWrapper(provider, 9);
        }
        return null;
    }

    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        delegate.onInitializeAccessibilityEvent(host, event);
    }

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        // The wrapper is unwrapped to its platform node so the delegate fills in that same node.
        AccessibilityNodeInfo unwrap = info.nodeInfo;
        delegate.onInitializeAccessibilityNodeInfo(host, unwrap);
    }

    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        delegate.onPopulateAccessibilityEvent(host, event);
    }

    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return delegate.onRequestSendAccessibilityEvent(host, child, event);
    }

    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Custom actions come from a list stored on the host under tag_accessibility_actions; a
        // missing tag counts as an empty list.
        List list = (List) host.getTag(R.id.tag_accessibility_actions);
        boolean performed = false;
        if (list == null) {
            list = Collections.EMPTY_LIST;
        }
        for (int i = 0; i < list.size(); i++) {
            AccessibilityActionItem item = (AccessibilityActionItem) list.get(i);
            // Only the first item whose id equals the action is considered; the break below ends
            // the search even when that item has no command.
            if (item.getId() != action) {
                continue;
            }
            ViewCommand command = item.command;
            if (command != null) {
                Class cls = item.argumentClass;
                if (cls != null) {
                    try {
                        Object newInstance = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                        if (newInstance == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    } catch (Exception e) {
                        Log.e("A11yActionCompat", "Failed to execute command with argument class ViewCommandArgument: " + cls.getName(), e);
                    }
                }
                performed = command.perform(host);
            }
            break;
        }
        // The delegate is asked only when no custom command reported success.
        if (!performed) {
            performed = delegate.performAccessibilityAction(host, action, args);
        }
        // Clickable spans are the last fallback and need args carrying the span id. A missing id
        // defaults to -1, which finds nothing unless -1 is a stored key.
        if (!performed && action == R.id.accessibility_action_clickable_span && args != null) {
            return performClickableSpanAction(args.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1), host);
        }
        return performed;
    }

    private boolean performClickableSpanAction(int spanId, View view) {
        // Spans are held weakly and keyed by id, so a missing tag, unknown id or collected span
        // yields false.
        SparseArray spanRefs = (SparseArray) view.getTag(R.id.tag_accessibility_clickable_spans);
        if (spanRefs != null) {
            WeakReference weakReference = (WeakReference) spanRefs.get(spanId);
            ClickableSpan clickableSpan = weakReference != null ? (ClickableSpan) weakReference.get() : null;
            if (clickableSpan != null) {
                // The span is clicked only if it is still among the ClickableSpans of the view's
                // current accessibility text, so a span from replaced text is ignored.
                CharSequence text = view.createAccessibilityNodeInfo().getText();
                ClickableSpan[] spans = text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class) : null;
                for (int i = 0; spans != null && i < spans.length; i++) {
                    if (clickableSpan.equals(spans[i])) {
                        clickableSpan.onClick(view);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void sendAccessibilityEvent(View host, int eventType) {
        delegate.sendAccessibilityEvent(host, eventType);
    }

    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        delegate.sendAccessibilityEventUnchecked(host, event);
    }

    public AccessibilityDelegateCompat() {
        this(DEFAULT_DELEGATE);
    }

    public AccessibilityDelegateCompat(View.AccessibilityDelegate delegate) {
        this.delegate = delegate;
        this.bridge = new AccessibilityDelegateBridge(this);
    }
}
