/*
 * Handles the action buttons of a message info pager: mode picks the action, and holder supplies
 * the activity, the message, the dismissible listener and the pager. Mode 2 shows page 0 and modes
 * without a case show page 1. Modes 1 and 4 dial, 0 and 3 compose an email, 5 shares the contact
 * as vCard files, 6 opens the contact insert form and 7 shows or creates a contact. Most actions
 * dismiss holder.listener before starting another screen. Comma-separated getName and getAddress
 * values stand for several entries and are split in parallel.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public final class InfoActionClickListener implements View.OnClickListener {
    public final int mode;
    public final MessagePagerAdapter holder;
    public InfoActionClickListener(MessagePagerAdapter holder, int mode){
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 2:
                holder.viewPager.setCurrentItem(0);
                return;
            // Any mode with no case of its own, such as 8, switches to page 1.
            default:
                holder.viewPager.setCurrentItem(1);
                return;
            case 1: {
                final MessagePagerAdapter adapter = holder;
                final AGMG_MessageModel message = adapter.message;
                FragmentActivity context = adapter.context;
                // Without CALL_PHONE the tap only requests it with code 1011; nothing is dialed,
                // so the user has to tap again once the permission is granted.
                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionHelper.request(context, new String[]{android.Manifest.permission.CALL_PHONE}, 1011);
                } else if (!message.getName().contains(",")) {
                    // Reached when the name has no comma: it is dialed as tel: followed by the
                    // whole name. A name with commas falls through to the picker dialog below.
                    try {
                        if (adapter.listener != null) {
                            // The info sheet is dismissed before the dialer opens; a null listener
                            // just skips this.
                            adapter.listener.dismiss();
                        }
                        final Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + message.getName()));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // Mode 1 only logs a failed dial, while mode 4 shows a toast; the two
                        // modes also pass 0 and 1 to DialItemClickListener and
                        // DialogClickListener.
                        MessageHelper.logWarning(e, new StringBuilder("instantiateItem: "), "AGMG_InfoAdapter");
                    }
                } else {
                    final FragmentActivity activity = context;
                    final Dialog dialog = new Dialog(activity, R.style.WideDialog);
                    dialog.setContentView(R.layout.dialog_contact);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                    RecyclerView adapter2 = (RecyclerView) dialog.findViewById(R.id.recycler_view);
                    // Addresses and names are split at each comma and handed to AdapterHost as
                    // parallel arrays, so entry k of one goes with entry k of the other. Taps on
                    // picker items go to DialItemClickListener with the name array and this
                    // dialog.
                    String[] address = message.getAddress().split(",");
                    String[] name = message.getName().split(",");
                    AdapterHost adapter3 = new AdapterHost(activity, address, name, new DialItemClickListener(adapter, name, dialog, 0));
                    adapter2.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                    adapter2.setAdapter(adapter3);
                    ((Button) dialog.findViewById(R.id.cancel)).setOnClickListener(new DialogClickListener(dialog, 0));
                    dialog.show();
                }
                return;
            }
            case 0:
            case 3: {
                FragmentActivity context = holder.context;
                if (holder.listener != null) {
                    holder.listener.dismiss();
                }
                // SENDTO with bare mailto: data lets only email apps answer, with the message's
                // email as recipient; if no app handles it, the catch shows a toast.
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{holder.message.getEmail()});
                i.setData(Uri.parse("mailto:"));
                try {
                    context.startActivity(i);
                } catch (Exception e) {
                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 4: {
                final MessagePagerAdapter adapter = holder;
                final AGMG_MessageModel message = adapter.message;
                FragmentActivity context = adapter.context;
                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionHelper.request(context, new String[]{android.Manifest.permission.CALL_PHONE}, 1011);
                } else if (!message.getName().contains(",")) {
                    try {
                        if (adapter.listener != null) {
                            adapter.listener.dismiss();
                        }
                        final Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + message.getName()));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    final FragmentActivity activity2 = context;
                    final Dialog dialog2 = new Dialog(activity2, R.style.WideDialog);
                    dialog2.setContentView(R.layout.dialog_contact);
                    Objects.requireNonNull(dialog2.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                    final RecyclerView adapter4 = dialog2.findViewById(R.id.recycler_view);
                    String[] address2 = message.getAddress().split(",");
                    String[] name2 = message.getName().split(",");
                    AdapterHost adapter5 = new AdapterHost(activity2, address2, name2, new DialItemClickListener(adapter, name2, dialog2, 1));
                    adapter4.setLayoutManager(new LinearLayoutManager(activity2, RecyclerView.VERTICAL, false));
                    adapter4.setAdapter(adapter5);
                    ((Button) dialog2.findViewById(R.id.cancel)).setOnClickListener(new DialogClickListener(dialog2, 1));
                    dialog2.show();
                }
                return;
            }
            case 5: {
                final MessagePagerAdapter adapter = holder;
                final AGMG_MessageModel message = adapter.message;
                FragmentActivity context = adapter.context;
                final File file;
                // A comma in the name means one vCard file per address entry, all shared together;
                // otherwise a single file is written and shared.
                if (message.getName().contains(",")) {
                    String[] ad = message.getAddress().split(",");
                    String[] nm = message.getName().split(",");
                    File[] arrFiles = new File[ad.length];
                    for (int i = 0; i < ad.length; i++) {
                        // File names drop every '+', so +15550100 becomes 15550100.vcf in the
                        // cache directory. Two equal entries map to the same file, which then ends
                        // up in the share list twice.
                        if (ad[i].contains("+")) {
                            arrFiles[i] = new File(context.getCacheDir(), ad[i].replace("+", "") + ".vcf");
                        } else {
                            arrFiles[i] = new File(context.getCacheDir(), ad[i] + ".vcf");
                        }
                        // A leftover file from an earlier share is removed before writing.
                        if (arrFiles[i].exists()) {
                            arrFiles[i].delete();
                        }
                    }
                    // The name array must have at least as many entries as the address array; a
                    // shorter one makes nm[i2] throw, and the IOException catch does not handle
                    // that.
                    for (int i2 = 0; i2 < ad.length; i2++) {
                        try {
                            FileWriter fileWriter = new FileWriter(arrFiles[i2]);
                            fileWriter.write("BEGIN:VCARD\r\n");
                            // Each card is vCard 3.0 with CRLF line endings, as that format
                            // requires.
                            fileWriter.write("VERSION:3.0\r\n");
                            // N and FN take the address entry and TEL takes the name entry.
                            fileWriter.write("N:" + ad[i2] + "\r\n");
                            fileWriter.write("FN:" + ad[i2] + "\r\n");
                            fileWriter.write("TEL;TYPE=WORK,VOICE:" + nm[i2] + "\r\n");
                            // The single message email goes into every card, and the line is left
                            // out when the email is null.
                            if (message.getEmail() != null)
                                fileWriter.write("EMAIL;TYPE=PREF,INTERNET:" + message.getEmail() + "\r\n");
                            fileWriter.write("END:VCARD\r\n");
                            fileWriter.close();
                        } catch (IOException e) {
                            // A card that fails to write is logged, and the loop goes on with the
                            // next one.
                            MessageHelper.logError(e, new StringBuilder("instantiateItem: "), "AGMG_InfoAdapter");
                        }
                    }
                    // Filled only after all files are written, one URI per file in address order.
                    ArrayList uris = new ArrayList();
                    if (adapter.listener != null) {
                        adapter.listener.dismiss();
                    }
                    final Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    for (File f : arrFiles) {
                        // Each URI uses the package name plus .provider as its authority. This
                        // loop is outside any try, so a file the provider cannot map throws out of
                        // onClick.
                        uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", f));
                    }
                    intent.setType("application/x-vcard");
                    final StringBuilder textBuilder = new StringBuilder();
                    textBuilder.append(context.getResources().getString(com.karumi.dexter.R.string.app_name));
                    textBuilder.append(" ");
                    textBuilder.append(context.getString(R.string.created_by));
                    final String createdBy = textBuilder.toString();
                    // The shared text is the app name, the created-by string and a store listing
                    // link built from the package name.
                    StringBuilder linkBuilder = new StringBuilder("https://play.google.com/store/apps/details?id=");
                    linkBuilder.append(context.getPackageName());
                    String storeLink = linkBuilder.toString();
                    intent.putExtra(Intent.EXTRA_TEXT, createdBy + "\n" + storeLink);
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
                    // attached URIs.
                    intent.addFlags(1);
                    // EXTRA_ALLOW_MULTIPLE together with ACTION_SEND_MULTIPLE carries the whole
                    // URI list in EXTRA_STREAM.
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(Intent.createChooser(intent, context.getString(com.karumi.dexter.R.string.app_name)));
                } else {
                    // The single-card path names its file the same way, from getAddress with '+'
                    // removed.
                    if (message.getAddress().contains("+")) {
                        file = new File(context.getCacheDir(), message.getAddress().replace("+", "") + ".vcf");
                    } else {
                        file = new File(context.getCacheDir(), message.getAddress() + ".vcf");
                    }
                    if (file.exists()) {
                        file.delete();
                    }
                    try {
                        FileWriter fileWriter2 = new FileWriter(file);
                        fileWriter2.write("BEGIN:VCARD\r\n");
                        fileWriter2.write("VERSION:3.0\r\n");
                        // The contact's saved name, else the address, as the page shows it.
                        String contactName = ContactInfoHelper.getContactName(message.getName(), context);
                        if (contactName.isEmpty()) {
                            contactName = message.getAddress();
                        }
                        fileWriter2.write("N:" + contactName + "\r\n");
                        fileWriter2.write("FN:" + contactName + "\r\n");
                        // TEL takes the raw getName value, while N and FN carry the looked-up name
                        // or the address fallback.
                        fileWriter2.write("TEL;TYPE=WORK,VOICE:" + message.getName() + "\r\n");
                        if (message.getEmail() != null)
                            fileWriter2.write("EMAIL;TYPE=PREF,INTERNET:" + message.getEmail() + "\r\n");
                        fileWriter2.write("END:VCARD\r\n");
                        fileWriter2.close();

                        // getUriForFile throws for a file it cannot map; only IOException is
                        // caught here, so that exception escapes onClick.
                        final Uri uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".provider", file);
                        if (adapter.listener != null) {
                            adapter.listener.dismiss();
                        }
                        final Intent i = new Intent();
                        i.setAction(Intent.ACTION_SEND);
                        i.addFlags(1);
                        i.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(com.karumi.dexter.R.string.app_name));
                        // The stream extra is attached only when a URI came back.
                        if (uri != null) {
                            i.putExtra(Intent.EXTRA_STREAM, uri);
                        }
                        final StringBuilder textBuilder = new StringBuilder();
                        textBuilder.append(context.getResources().getString(com.karumi.dexter.R.string.app_name));
                        textBuilder.append(" ");
                        textBuilder.append(context.getString(R.string.created_by));
                        final String createdBy = textBuilder.toString();
                        StringBuilder linkBuilder = new StringBuilder("https://play.google.com/store/apps/details?id=");
                        linkBuilder.append(context.getPackageName());
                        String storeLink = linkBuilder.toString();
                        i.putExtra(Intent.EXTRA_TEXT, createdBy + "\n" + storeLink);
                        i.setType("application/x-vcard");
                        context.startActivity(Intent.createChooser(i, context.getString(com.karumi.dexter.R.string.app_name)));
                    } catch (IOException e) {
                        // On a write failure the error is logged and nothing is shared.
                        MessageHelper.logError(e, new StringBuilder("instantiateItem: "), "AGMG_InfoAdapter");
                    }
                }
                return;
            }
            case 6: {
                FragmentActivity context = holder.context;
                try {
                    // Dismissal happens inside the try, so a failure while dismissing also ends in
                    // the toast.
                    if (holder.listener != null) {
                        holder.listener.dismiss();
                    }
                    Intent intent4 = new Intent(Intent.ACTION_INSERT);
                    // Opens the contact insert form with the phone field prefilled from
                    // getAddress, not getName as the dial actions use; the result returns to the
                    // activity with request code 200.
                    intent4.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                    intent4.putExtra(ContactsContract.Intents.Insert.PHONE, holder.message.getAddress());
                    context.startActivityForResult(intent4, 200);
                } catch (Exception e) {
                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 7: {
                FragmentActivity context = holder.context;
                try {
                    if (holder.listener != null) {
                        holder.listener.dismiss();
                    }
                    // SHOW_OR_CREATE_CONTACT with a tel URI shows the contact matching getAddress
                    // or offers to create one; its result comes back with request code 2.
                    Intent intent2 = new Intent(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT, Uri.fromParts("tel", holder.message.getAddress(), null));
                    context.startActivityForResult(intent2, 2);
                } catch (Exception e) {
                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
