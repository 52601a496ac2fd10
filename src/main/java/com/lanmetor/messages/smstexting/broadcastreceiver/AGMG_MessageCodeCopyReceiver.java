/*
 * Copies a one-time code found in the intent's copy_code text to the clipboard and shows a toast
 * confirming the copy.
 */
package com.lanmetor.messages.smstexting.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.lanmetor.messages.smstexting.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AGMG_MessageCodeCopyReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (intent != null) {
      String code = null;
      String data = intent.getStringExtra("copy_code");
      // The first run of six digits wins, even inside a longer number: in "ref 12345678" it takes
      // 123456.
      Matcher m = Pattern.compile("(|^)\\d{6}").matcher(data);
      if (m.find()) {
        code = m.group(0);
      }
      if (code == null) {
        // This runs only when there is no six-digit run. The loop keeps the last standalone
        // four-digit number, so "1234 or 5678" gives 5678; with no match at all, code stays null.
        m = Pattern.compile("\\b\\d{4}\\b").matcher(data);
        while (m.find()) {
          code = m.group(0);
        }
      }
      ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
      ClipData myClip = ClipData.newPlainText(null, code);
      clipboard.setPrimaryClip(myClip);
      Toast.makeText(context, context.getString(R.string.otp_copy_successfully), Toast.LENGTH_SHORT).show();
    }
  }
}
