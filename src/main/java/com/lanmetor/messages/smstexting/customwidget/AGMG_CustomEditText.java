/*
 * An editable text field that, outside the layout editor, loads a font from assets, registers a
 * per-view handler in the shared preference-listener map under "pref_key_background", and rescales
 * its XML text size by the app-wide font-size setting. Non-empty text that goes through setText is
 * copied into a SpannableStringBuilder. The keyboard connection advertises the MIME types in
 * imgTypeString, and content the keyboard commits is routed to inputCallback.
 * onCreateInputConnection reads imgTypeString each time a connection is built, so a changed array
 * affects only later connections.
 */
package com.lanmetor.messages.smstexting.customwidget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.DropListener;
import unnamed.LinkPreviewHandler;
import unnamed.ObjectDispatcher;
import unnamed.PreferenceOption;
import unnamed.ThemePreferenceKeys;

public class AGMG_CustomEditText extends AppCompatEditText {
    /**
     * Filled only by setKeyBoardInputCallbackListener; the constructor leaves it null.
     */
    public DropListener keyBoardInputCallbackListener;
    /**
     * Built with this view as its first argument, and passed to
     * InputConnectionCompat.createWrapper for every new input connection, so it receives what the
     * keyboard commits; being final, one instance serves all connections.
     */
    public final ObjectDispatcher inputCallback = new ObjectDispatcher(this, 2);
    /**
     * Assigned inside the isInEditMode check, so it stays null in layout previews; the size
     * mapping uses it for resource lookups.
     */
    public Context context;
    public String[] imgTypeString;

    /**
     * defStyleAttr 0 means no theme default style attribute is consulted when resolving this
     * view's attributes.
     */
    public AGMG_CustomEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Previews skip everything below and get a plain field with no custom font, listener or
        // size change, and a null imgTypeString.
        if (!isInEditMode()) {
            this.context = context;
            // The asset path comes from a string resource; Typeface.createFromAsset throws if no
            // asset exists at that path, which would abort construction.
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), getResources().getString(R.string.inter_regular)));
            PreferenceOption[] options = PreferenceOption.$VALUES;
            LinkPreviewHandler handler = new LinkPreviewHandler(3);
            // Registers this view's handler for changes of the background preference
            HashMap listeners = ThemePreferenceKeys.settingsMap;
            // Locking the shared static map makes the check-then-insert for the key atomic among
            // threads that also lock it; otherwise two views could each create a new WeakHashMap
            // and one registration would be lost.
            synchronized (listeners) {
                if (listeners.containsKey("pref_key_background")) {
                    // Views are weak keys here, so once a view is no longer strongly reachable,
                    // its entry and handler set can be dropped without an explicit unregister.
                    WeakHashMap map = (WeakHashMap) listeners.get("pref_key_background");
                    // The first registration of this view creates its handler set; later ones
                    // reuse it.
                    if (!map.containsKey(this)) {
                        map.put(this, new HashSet<>());
                    }
                    if (!((Set) map.get(this)).contains(handler)) {
                        ((Set) map.get(this)).add(handler);
                    }
                } else {
                    // The first view to register under this key creates the per-key map and seeds
                    // it with its own set.
                    WeakHashMap map = new WeakHashMap<>();
                    map.put(this, new HashSet<>());
                    ((Set) map.get(this)).add(handler);
                    listeners.put("pref_key_background", map);
                }
            }
            // Without XML attributes the size logic is skipped and the platform default size
            // stays.
            if (attributeSet != null) {
                // Index 1 of the AGMG_CustomView styleable, resolved to pixels; -1.0f is returned
                // when the layout does not set it.
                float dimension = getContext().obtainStyledAttributes(attributeSet, R.styleable.AGMG_CustomView).getDimension(1, -1.0f);
                // AGMG_MasterClass.instance must already exist and return a non-null font size, or
                // this line throws NullPointerException. Large shifts each recognized size two sdp
                // steps up, e.g. an attribute equal to _12sdp is applied as _14sdp, and _20sdp
                // becomes _22sdp. Matching is exact float equality against each dimen, tested in
                // order, so if two listed dimens resolve to the same pixel count on a device, the
                // earlier branch wins.
                if (AGMG_MasterClass.instance.getFontSize()
                        .equalsIgnoreCase("Large")) {
                    if (dimension == this.context.getResources()
                            .getDimension(R.dimen._8sdp)) {
                        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the resolved dimen is applied
                        // as raw pixels with no further scaling.
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._10sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._9sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._11sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._10sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._12sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._11sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._13sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._12sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._14sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._13sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._15sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._14sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._16sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._15sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._17sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._16sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._18sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._24sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._26sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._26sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._28sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._20sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._22sdp));
                    } else {
                        // An attribute equal to none of the twelve listed dimens gets a flat 12
                        // px, not its XML value.
                        setTextSize(0, 12.0f);
                    }
                } else if (AGMG_MasterClass.instance.getFontSize()
                        .equalsIgnoreCase("Small")) {
                    // Small mirrors Large two steps down, e.g. _8sdp becomes _6sdp and _26sdp
                    // becomes _24sdp.
                    if (dimension == this.context.getResources()
                            .getDimension(R.dimen._8sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._6sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._9sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._7sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._10sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._8sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._11sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._9sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._12sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._10sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._13sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._11sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._14sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._12sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._15sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._13sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._16sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._14sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._24sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._22sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._26sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._24sdp));
                    } else if (dimension == this.context.getResources()
                            .getDimension(R.dimen._20sdp)) {
                        setTextSize(0, this.context.getResources()
                                .getDimension(R.dimen._18sdp));
                    } else {
                        setTextSize(0, 12.0f);
                    }
                } else if (dimension == this.context.getResources()
                        .getDimension(R.dimen._8sdp)) {
                    // Reached for any setting other than Large or Small (case-insensitive);
                    // recognized sizes are applied unchanged, and unrecognized ones still fall to
                    // 12 px.
                    setTextSize(0, this.context.getResources()
                            .getDimension(R.dimen._8sdp));
                } else if (dimension == this.context.getResources()
                        .getDimension(R.dimen._9sdp)) {
                    setTextSize(0, this.context.getResources()
                            .getDimension(R.dimen._9sdp));
                } else if (dimension == this.context.getResources()
                        .getDimension(R.dimen._10sdp)) {
                    setTextSize(0, this.context.getResources()
                            .getDimension(R.dimen._10sdp));
                } else if (dimension == this.context.getResources()
                        .getDimension(R.dimen._11sdp)) {
                    setTextSize(0, this.context.getResources()
                            .getDimension(R.dimen._11sdp));
                } else if (dimension == this.context.getResources()
                        .getDimension(R.dimen._12sdp)) {
                    setTextSize(0, this.context.getResources()
                            .getDimension(R.dimen._12sdp));
                } else if (dimension == this.context.getResources()
                        .getDimension(R.dimen._13sdp)) {
                    setTextSize(0, this.context.getResources()
                            .getDimension(R.dimen._13sdp));
                } else if (dimension == this.context.getResources()
                        .getDimension(R.dimen._14sdp)) {
                    setTextSize(0, this.context.getResources()
                            .getDimension(R.dimen._14sdp));
                } else if (dimension == this.context.getResources()
                        .getDimension(R.dimen._15sdp)) {
                    setTextSize(0, this.context.getResources()
                            .getDimension(R.dimen._15sdp));
                } else if (dimension == this.context.getResources()
                        .getDimension(R.dimen._16sdp)) {
                    setTextSize(0, this.context.getResources()
                            .getDimension(R.dimen._16sdp));
                } else if (dimension == this.context.getResources()
                        .getDimension(R.dimen._24sdp)) {
                    setTextSize(0, this.context.getResources()
                            .getDimension(R.dimen._24sdp));
                } else if (dimension == this.context.getResources()
                        .getDimension(R.dimen._26sdp)) {
                    setTextSize(0, this.context.getResources()
                            .getDimension(R.dimen._26sdp));
                } else if (dimension == this.context.getResources()
                        .getDimension(R.dimen._20sdp)) {
                    setTextSize(0, this.context.getResources()
                            .getDimension(R.dimen._20sdp));
                } else {
                    setTextSize(0, 12.0f);
                }
            }
            // Sends the current text back through the overridden setText, so whatever text exists
            // by now is held as a SpannableStringBuilder.
            setText(getText());
            // This default list is what the keyboard sees on its first connection.
            this.imgTypeString = new String[]{"image/png", "image/gif", "image/jpeg", "image/webp"};
        }
    }

    /**
     * Returns the array itself, so editing its elements changes what later connections advertise.
     */
    public String[] getImgTypeString() {
        return this.imgTypeString;
    }

    /**
     * Builds the platform connection first, then writes the MIME list into editorInfo before
     * wrapping, because the keyboard reads the accepted types from that EditorInfo. The wrapper
     * sends commitContent calls to inputCallback and passes everything else to the original
     * connection.
     */
    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection inputConnection = super.onCreateInputConnection(editorInfo);
        String[] mimeTypes = this.imgTypeString;
        EditorInfoCompat.setContentMimeTypes(editorInfo, mimeTypes);
        return InputConnectionCompat.createWrapper(inputConnection, editorInfo, this.inputCallback);
    }

    /**
     * A new array reaches the keyboard only when a new input connection is created, such as after
     * the input is restarted.
     */
    public void setImgTypeString(String[] imgTypeString) {
        this.imgTypeString = imgTypeString;
    }

    public void setKeyBoardInputCallbackListener(DropListener listener) {
        this.keyBoardInputCallbackListener = listener;
    }

    /**
     * Null or empty text passes through unchanged. Non-empty text is copied into a
     * SpannableStringBuilder, which keeps any spans of the source and gives the superclass a
     * mutable copy.
     */
    @Override
    public final void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        if (!TextUtils.isEmpty(charSequence)) {
            charSequence = new SpannableStringBuilder(charSequence);
        }
        super.setText(charSequence, bufferType);
    }
}
