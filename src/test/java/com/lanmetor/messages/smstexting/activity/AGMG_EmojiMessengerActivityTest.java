/*
 * Tests AGMG_EmojiMessengerActivity. Text in messageInput and an emoji in emojiInput build
 * previewText, with the emoji after every word. Share starts a chooser wrapping an ACTION_SEND of
 * that preview, and copy puts the same text on the clipboard. Pausing and resuming the screen
 * turns AGMG_MasterClass.defaultFlag off and back on. Share with no emoji starts nothing and shows
 * a toast.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Typing a text and an emoji builds the preview; share sends it, copy puts it on the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class AGMG_EmojiMessengerActivityTest {

    @Test
    public void textAndEmojiBuildThePreviewThatIsSharedAndCopied() {
        // The controller is kept so the test can pause and resume the same screen later.
        ActivityController<AGMG_EmojiMessengerActivity> screen = Robolectric.buildActivity(AGMG_EmojiMessengerActivity.class).setup();
        AGMG_EmojiMessengerActivity activity = screen.get();
        ((TextView) activity.binding.messageInput).setText("good night");
        ((TextView) activity.binding.emojiInput).setText("\uD83C\uDF19");
        // "good night" becomes each word followed by the emoji, with the space between words kept.
        assertEquals("good\uD83C\uDF19 night\uD83C\uDF19", ((TextView) activity.binding.previewText).getText().toString());

        activity.binding.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the real SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("good\uD83C\uDF19 night\uD83C\uDF19", send.getStringExtra(Intent.EXTRA_TEXT));
        // The open ad is off while the chooser is up and back on when the screen returns.
        screen.pause();
        // Pausing with the chooser up must clear the static flag; resuming must set it again.
        assertFalse(AGMG_MasterClass.defaultFlag);
        screen.resume();
        assertTrue(AGMG_MasterClass.defaultFlag);

        activity.binding.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("good\uD83C\uDF19 night\uD83C\uDF19", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareWithoutAnEmojiSendsNothing() {
        AGMG_EmojiMessengerActivity activity = Robolectric.buildActivity(AGMG_EmojiMessengerActivity.class).setup().get();
        ((TextView) activity.binding.messageInput).setText("hello");
        activity.binding.shareButton.performClick();
        // null means no intent was recorded at all, not even a chooser.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Message or emoji is empty", ShadowToast.getTextOfLatestToast());
    }
}
