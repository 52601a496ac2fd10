package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lanmetor.messages.smstexting.R;

import java.io.File;

public final class FileOpenListener2 implements View.OnClickListener {
   /**
    * Set at construction, it picks the branch onClick runs and thus the MIME type.
    */
   public final int kind;
   public final ContactRepository repository;
   public final String path;

   public FileOpenListener2(int i, ContactRepository contactRepository, String str) {
      this.kind = i;
      this.repository = contactRepository;
      this.path = str;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            String str = this.path;
            Activity activity = this.repository.activity;
            try {
               // getUriForFile throws when the path lies outside the roots the provider is
               // configured for. That exception, like one from startActivity when no app handles
               // the intent, is caught below.
               Uri uriForFile = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(str));
               Intent intent = new Intent("android.intent.action.VIEW");
               intent.setDataAndType(uriForFile, "image/*");
               intent.addFlags(1);
               activity.startActivity(intent);
               return;
            } catch (Exception unused) {
               MessageHelper.showToast(activity, R.string.file_not_supported, activity, 0);
               return;
            }
         case 1:
            String str2 = this.path;
            Activity activity2 = this.repository.activity;
            try {
               Uri uriForFile2 = FileProvider.getUriForFile(activity2, activity2.getPackageName() + ".provider", new File(str2));
               Intent intent2 = new Intent("android.intent.action.VIEW");
               intent2.setDataAndType(uriForFile2, "image/*");
               intent2.addFlags(1);
               activity2.startActivity(intent2);
               return;
            } catch (Exception unused2) {
               MessageHelper.showToast(activity2, R.string.file_not_supported, activity2, 0);
               return;
            }
         case 2:
            String str3 = this.path;
            Activity activity3 = this.repository.activity;
            try {
               Uri uriForFile3 = FileProvider.getUriForFile(activity3, activity3.getPackageName() + ".provider", new File(str3));
               Intent intent3 = new Intent("android.intent.action.VIEW");
               intent3.setDataAndType(uriForFile3, "image/*");
               intent3.addFlags(1);
               activity3.startActivity(intent3);
               return;
            } catch (Exception unused3) {
               MessageHelper.showToast(activity3, R.string.file_not_supported, activity3, 0);
               return;
            }
         default:
            // While selectionMode is set, a click on this kind returns without opening anything.
            if (!ContactRepository.selectionMode) {
               String str4 = this.path;
               Activity activity4 = this.repository.activity;
               try {
                  Uri uriForFile4 = FileProvider.getUriForFile(activity4, activity4.getPackageName() + ".provider", new File(str4));
                  Intent intent4 = new Intent("android.intent.action.VIEW");
                  intent4.setDataAndType(uriForFile4, "text/*");
                  intent4.addFlags(1);
                  activity4.startActivity(intent4);
                  return;
               } catch (Exception unused4) {
                  MessageHelper.showToast(activity4, R.string.file_not_supported, activity4, 0);
                  return;
               }
            }
            return;
      }
   }
}
