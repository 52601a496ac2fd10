/*
 * Stores conversations, saved contacts and scheduled messages in a local SQLite database whose
 * three tables are built in onCreate. Writers turn model objects into ContentValues, mostly as
 * text, and readers walk a Cursor back into models, parsing numeric columns with Integer.parseInt
 * or Long.valueOf. A conversation is found either by its text thread column or by its integer id,
 * and its thumbnail travels as PNG bytes in a BLOB column. The data methods open the database
 * themselves through getReadableDatabase or getWritableDatabase, so callers need no setup order.
 * Some methods catch and log errors and return empty results, while others let exceptions reach
 * the caller.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextScheduleModel;
import com.lanmetor.messages.smstexting.model.AGMG_UserContactModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class TextMessageDatabase extends SQLiteOpenHelper {
   public TextMessageDatabase(Context context) {
      // Names the file textmessage.db with schema version 1; raising this number is what makes the
      // helper run onUpgrade on an existing file, and the null factory selects the default cursor.
      super(context, "textmessage.db", null, 1);
   }

   public final void updateConversationBitmap(Bitmap bitmap, String conversationId) {
      // A null bitmap or a null id makes the call do nothing; otherwise the matching row's
      // thumbnail is replaced, and an id with no row updates nothing.
      if(bitmap != null && conversationId != null) {
         SQLiteDatabase database = this.getWritableDatabase();
         ContentValues values = new ContentValues();
         ByteArrayOutputStream stream = new ByteArrayOutputStream();
         // PNG is lossless, so the quality value of 100 is ignored, and getConversation decodes
         // the same pixels back with BitmapFactory.
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
         values.put("conversation_bitmap", stream.toByteArray());
         database.update("Conversation", values, "conversation_id = ?", new String[]{conversationId});
      }
   }

   public final void insertSchedule(AGMG_TextScheduleModel schedule) {
      SQLiteDatabase database = this.getWritableDatabase();
      ContentValues values = new ContentValues();
      // schedule_id is left out so SQLite assigns the next autoincrement value, which
      // getScheduleList later reads back as text.
      values.put("schedule_thread", schedule.getThread_id());
      values.put("schedule_name", schedule.getName());
      values.put("schedule_number", schedule.getNumber());
      values.put("schedule_message", schedule.getMessage());
      values.put("schedule_time", schedule.getTime());
      values.put("schedule_photo", schedule.getPhoto());
      // The int type is stored as text, so 2 becomes "2", and getScheduleList parses it back with
      // Integer.parseInt.
      values.put("schedule_type", String.valueOf(schedule.getType()));
      // The row id, or the -1 that insert returns on failure, is discarded, so a failed insert
      // raises no error here.
      database.insert("Schedule", null, values);
   }

   public final boolean hasConversation(long threadId) {
      try {
         // conversation_thread has TEXT affinity, so SQLite turns the numeric literal into text
         // before comparing; thread 42 matches a row stored as "42" by insertConversation.
         Cursor cursor = this.getReadableDatabase().rawQuery("select * from Conversation WHERE conversation_thread =" + threadId, null);
         // One or more matching rows both count as present.
         if(cursor.getCount() > 0) {
            cursor.close();
            return true;
         }

         cursor.close();
      } catch (Exception e) {
         // Any error, such as a failed open or query, is logged and reported as false.
         StringBuilder message = new StringBuilder("mgCheckConversation: ");
         LogUtils.logError(e, message, "TAG");
      }

      return false;
   }

   public final void deleteConversation(String conversationId) {
      // Deletes by the integer primary key passed as text; an unknown id deletes nothing.
      this.getWritableDatabase().delete("Conversation", "conversation_id = ?", new String[]{conversationId});
   }

   public final void insertContact(String name, String email, String number, String photo) {
      SQLiteDatabase database = this.getWritableDatabase();
      ContentValues values = new ContentValues();
      values.put("contact_name", name);
      values.put("contact_email", email);
      values.put("contact_number", number);
      values.put("contact_photo", photo);
      // contact_id is assigned by SQLite, and nothing here checks for an existing contact with the
      // same number, so repeated calls add separate rows.
      database.insert("Contact", null, values);
   }

   public final void deleteSchedule(String scheduleId) {
      this.getWritableDatabase().delete("Schedule", "schedule_id = ?", new String[]{scheduleId});
   }

   public final ArrayList getContactList() {
      // Returns an empty list when the table is empty or the query fails; if a row throws partway
      // through, the contacts read before it stay in the list.
      ArrayList list = new ArrayList();
      SQLiteDatabase database = this.getReadableDatabase();

      try {
         Cursor cursor = database.rawQuery("select * from Contact", null);
         if(cursor != null) {
            // moveToFirst returns false for an empty result, which skips the do-while loop that
            // would otherwise read a row that is not there.
            if(cursor.moveToFirst()) {
               do {
                  AGMG_UserContactModel contact = new AGMG_UserContactModel();
                  contact.setId(cursor.getString(cursor.getColumnIndex("contact_id")));
                  contact.setName(cursor.getString(cursor.getColumnIndex("contact_name")));
                  contact.setEmail(cursor.getString(cursor.getColumnIndex("contact_email")));
                  contact.setNumber(cursor.getString(cursor.getColumnIndex("contact_number")));
                  contact.setPhoto(cursor.getString(cursor.getColumnIndex("contact_photo")));
                  list.add(contact);
               } while(cursor.moveToNext());
            }

            cursor.close();
         }
      } catch (Exception e) {
         StringBuilder message = new StringBuilder("mgGetContactList: ");
         LogUtils.logError(e, message, "TAG");
      }

      return list;
   }

   public final AGMG_MessageModel getConversation(long threadId) {
      SQLiteDatabase database = this.getReadableDatabase();
      StringBuilder query = new StringBuilder();
      query.append("select * from Conversation WHERE conversation_thread =");
      query.append(threadId);
      // Stays null when no row has this thread, which is how callers learn that the conversation
      // is absent.
      AGMG_MessageModel model = null;
      Cursor cursor = database.rawQuery(query.toString(), null);
      if(cursor != null) {
         // Only the first matching row is used if several rows share the thread.
         if(cursor.moveToFirst()) {
            model = new AGMG_MessageModel();
            model.setId(cursor.getString(cursor.getColumnIndex("conversation_id")));
            model.setAddress(cursor.getString(cursor.getColumnIndex("conversation_address")));
            model.setName(cursor.getString(cursor.getColumnIndex("conversation_name")));
            model.setBody(cursor.getString(cursor.getColumnIndex("conversation_body")));
            model.setDate(cursor.getString(cursor.getColumnIndex("conversation_date")));
            model.setEmail(cursor.getString(cursor.getColumnIndex("conversation_email")));

            // A failing photo read leaves the model with a null photo instead of ending the
            // method.
            try {
               model.setPhoto(cursor.getString(cursor.getColumnIndex("conversation_photo")));
            } catch (Exception e) {
               model.setPhoto(null);
            }

            // These text columns must hold digit strings; a null or non-numeric value makes
            // parseInt or Long.valueOf throw, and nothing here catches it, so the exception
            // reaches the caller.
            model.setStatus(Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_status"))));
            model.setSorted(Long.valueOf(cursor.getString(cursor.getColumnIndex("conversation_sorted"))));
            model.setPin(Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_pin"))));
            model.setRead(Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_read"))));
            model.setAlert(Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_alert"))));
            model.setFilter(Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_filter"))));
            // A NULL column gives a null blob and so a null bitmap; otherwise the PNG bytes
            // written by insertConversation or updateConversationBitmap are decoded.
            byte[] blob = cursor.getBlob(cursor.getColumnIndex("conversation_bitmap"));
            if(blob != null) {
               model.setBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(blob)));
            } else {
               model.setBitmap(null);
            }

            // The thread id is left unset when the column is NULL or holds the text "null";
            // otherwise text such as "42" is parsed to 42L.
            if(cursor.getString(cursor.getColumnIndex("conversation_thread")) != null && !cursor.getString(cursor.getColumnIndex("conversation_thread")).equals("null")) {
               model.setThreadId(Long.valueOf(cursor.getString(cursor.getColumnIndex("conversation_thread"))));
            }
         }

         cursor.close();
      }

      return model;
   }

   public final int getConversationAlert(long threadId) {
      SQLiteDatabase database = this.getReadableDatabase();
      StringBuilder query = new StringBuilder();
      query.append("select * from Conversation WHERE conversation_thread =");
      query.append(threadId);
      Cursor cursor = database.rawQuery(query.toString(), null);
      // No matching row gives 0, the same result as a stored alert of 0, so callers cannot tell
      // the two cases apart.
      if(!cursor.moveToFirst()) {
         cursor.close();
         return 0;
      } else {
         // Reads the first matching row; a NULL alert column throws NumberFormatException out of
         // this method.
         int alert = Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_alert")));
         cursor.close();
         return alert;
      }
   }

   public final String getConversationId(long threadId) {
      SQLiteDatabase database = this.getReadableDatabase();
      StringBuilder query = new StringBuilder();
      query.append("select * from Conversation WHERE conversation_thread =");
      query.append(threadId);
      Cursor cursor = database.rawQuery(query.toString(), null);
      if(!cursor.moveToFirst()) {
         cursor.close();
         // An empty string, not null, signals that no conversation has this thread.
         return "";
      } else {
         // conversation_id is an INTEGER key, and getString returns its decimal text, such as "7",
         // in the form the conversation_id = ? arguments of the update and delete methods expect.
         String conversationId = cursor.getString(cursor.getColumnIndex("conversation_id"));
         cursor.close();
         return conversationId;
      }
   }

   /**
    * Reads every conversation row in table order with no sorting. Rows without a usable thread
    * value are dropped, and any exception ends the walk, keeping the rows parsed so far and
    * logging through Log.d.
    */
   public final ArrayList getConversationList() {
      ArrayList list = new ArrayList();
      SQLiteDatabase database = this.getReadableDatabase();

      try {
         Cursor cursor = database.rawQuery("select * from Conversation", null);
         if(cursor != null) {
            if(cursor.moveToFirst()) {
               do {
                  AGMG_MessageModel model = new AGMG_MessageModel();
                  model.setId(cursor.getString(cursor.getColumnIndex("conversation_id")));
                  model.setAddress(cursor.getString(cursor.getColumnIndex("conversation_address")));
                  model.setName(cursor.getString(cursor.getColumnIndex("conversation_name")));
                  model.setBody(cursor.getString(cursor.getColumnIndex("conversation_body")));
                  model.setDate(cursor.getString(cursor.getColumnIndex("conversation_date")));
                  model.setEmail(cursor.getString(cursor.getColumnIndex("conversation_email")));
                  // Unlike getConversation, a failing photo read here has no catch of its own, so
                  // it ends the whole loop.
                  model.setPhoto(cursor.getString(cursor.getColumnIndex("conversation_photo")));
                  model.setStatus(Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_status"))));
                  model.setSorted(Long.valueOf(cursor.getString(cursor.getColumnIndex("conversation_sorted"))));
                  model.setPin(Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_pin"))));
                  model.setRead(Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_read"))));
                  model.setAlert(Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_alert"))));
                  model.setFilter(Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_filter"))));
                  byte[] blob = cursor.getBlob(cursor.getColumnIndex("conversation_bitmap"));
                  if(blob != null) {
                     model.setBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(blob)));
                  } else {
                     model.setBitmap(null);
                  }

                  if(cursor.getString(cursor.getColumnIndex("conversation_thread")) != null && !cursor.getString(cursor.getColumnIndex("conversation_thread")).equals("null")) {
                     model.setThreadId(Long.valueOf(cursor.getString(cursor.getColumnIndex("conversation_thread"))));
                     // A model is added only inside this check, so the list never holds a
                     // conversation without a thread id.
                     list.add(model);
                  }
               } while(cursor.moveToNext());
            }

            cursor.close();
         }
      } catch (Exception e) {
         Log.d("Data", "getConversationList: ====>" + e.getMessage());
      }

      return list;
   }

   /**
    * Maps rows the same way as getConversationList, but the pin filter runs in SQL; the int is
    * compared as text against the TEXT column, so pin 1 matches rows stored as "1".
    */
   public final ArrayList getConversationListByPin(int pin) {
      ArrayList list = new ArrayList();

      try {
         SQLiteDatabase database = this.getReadableDatabase();
         StringBuilder query = new StringBuilder();
         query.append("select * from Conversation WHERE conversation_pin =");
         query.append(pin);
         Cursor cursor = database.rawQuery(query.toString(), null);
         if(cursor != null) {
            if(cursor.moveToFirst()) {
               do {
                  AGMG_MessageModel model = new AGMG_MessageModel();
                  model.setId(cursor.getString(cursor.getColumnIndex("conversation_id")));
                  model.setAddress(cursor.getString(cursor.getColumnIndex("conversation_address")));
                  model.setName(cursor.getString(cursor.getColumnIndex("conversation_name")));
                  model.setBody(cursor.getString(cursor.getColumnIndex("conversation_body")));
                  model.setDate(cursor.getString(cursor.getColumnIndex("conversation_date")));
                  model.setEmail(cursor.getString(cursor.getColumnIndex("conversation_email")));
                  model.setPhoto(cursor.getString(cursor.getColumnIndex("conversation_photo")));
                  model.setStatus(Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_status"))));
                  model.setSorted(Long.valueOf(cursor.getString(cursor.getColumnIndex("conversation_sorted"))));
                  model.setPin(Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_pin"))));
                  model.setRead(Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_read"))));
                  model.setAlert(Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_alert"))));
                  model.setFilter(Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_filter"))));
                  byte[] blob = cursor.getBlob(cursor.getColumnIndex("conversation_bitmap"));
                  if(blob != null) {
                     model.setBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(blob)));
                  } else {
                     model.setBitmap(null);
                  }

                  if(cursor.getString(cursor.getColumnIndex("conversation_thread")) != null && !cursor.getString(cursor.getColumnIndex("conversation_thread")).equals("null")) {
                     model.setThreadId(Long.valueOf(cursor.getString(cursor.getColumnIndex("conversation_thread"))));
                     list.add(model);
                  }
               } while(cursor.moveToNext());
            }

            cursor.close();
         }
      } catch (Exception e) {
         StringBuilder message = new StringBuilder("mgGetConversationList: ");
         LogUtils.logError(e, message, "TAG");
      }

      return list;
   }

   /**
    * Walks every row like getConversationList, but keeps only the conversations whose pin is 0 or
    * 1.
    */
   public final ArrayList getVisibleConversationList() {
      ArrayList list = new ArrayList();
      SQLiteDatabase database = this.getReadableDatabase();

      try {
         Cursor cursor = database.rawQuery("select * from Conversation", null);
         if(cursor != null) {
            if(cursor.moveToFirst()) {
               do {
                  AGMG_MessageModel model = new AGMG_MessageModel();
                  model.setId(cursor.getString(cursor.getColumnIndex("conversation_id")));
                  model.setAddress(cursor.getString(cursor.getColumnIndex("conversation_address")));
                  model.setName(cursor.getString(cursor.getColumnIndex("conversation_name")));
                  model.setBody(cursor.getString(cursor.getColumnIndex("conversation_body")));
                  model.setDate(cursor.getString(cursor.getColumnIndex("conversation_date")));
                  model.setEmail(cursor.getString(cursor.getColumnIndex("conversation_email")));
                  model.setPhoto(cursor.getString(cursor.getColumnIndex("conversation_photo")));
                  model.setStatus(Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_status"))));
                  model.setSorted(Long.valueOf(cursor.getString(cursor.getColumnIndex("conversation_sorted"))));
                  model.setPin(Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_pin"))));
                  model.setRead(Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_read"))));
                  model.setAlert(Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_alert"))));
                  model.setFilter(Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_filter"))));
                  byte[] blob = cursor.getBlob(cursor.getColumnIndex("conversation_bitmap"));
                  if(blob != null) {
                     model.setBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(blob)));
                  } else {
                     model.setBitmap(null);
                  }

                  if(cursor.getString(cursor.getColumnIndex("conversation_thread")) != null && !cursor.getString(cursor.getColumnIndex("conversation_thread")).equals("null")) {
                     model.setThreadId(Long.valueOf(cursor.getString(cursor.getColumnIndex("conversation_thread"))));
                     // For example, pins 0 and 1 pass, while a row stored with pin 2 or -1 is read
                     // and parsed and then left out.
                     if(model.getPin() == 0 || model.getPin() == 1) {
                        list.add(model);
                     }
                  }
               } while(cursor.moveToNext());
            }

            cursor.close();
         }
      } catch (Exception e) {
         Log.d("Data", "getConversationList: ====>" + e.getMessage());
      }

      return list;
   }

   public final int getConversationPin(long threadId) {
      SQLiteDatabase database = this.getReadableDatabase();
      StringBuilder query = new StringBuilder();
      query.append("select * from Conversation WHERE conversation_thread =");
      query.append(threadId);
      Cursor cursor = database.rawQuery(query.toString(), null);
      // Returns 0 for a missing conversation, the same result as a stored pin of 0.
      if(!cursor.moveToFirst()) {
         cursor.close();
         return 0;
      } else {
         int pin = Integer.parseInt(cursor.getString(cursor.getColumnIndex("conversation_pin")));
         cursor.close();
         return pin;
      }
   }

   /**
    * Returns only the number column of each contact, in table order; duplicate numbers and NULL
    * numbers are kept as they are.
    */
   public final ArrayList getContactNumberList() {
      ArrayList list = new ArrayList();

      try {
         Cursor cursor = this.getReadableDatabase().rawQuery("select * from Contact", null);
         if(cursor != null) {
            if(cursor.moveToFirst()) {
               do {
                  list.add(cursor.getString(cursor.getColumnIndex("contact_number")));
               } while(cursor.moveToNext());
            }

            cursor.close();
         }
      } catch (Exception e) {
         StringBuilder message = new StringBuilder("mgGetNumberList: ");
         LogUtils.logError(e, message, "TAG");
      }

      return list;
   }

   /**
    * Each row becomes a schedule model, with id and thread kept as text; an unparsable
    * schedule_type ends the loop, and the schedules read before it are returned.
    */
   public final ArrayList getScheduleList() {
      ArrayList list = new ArrayList();

      try {
         Cursor cursor = this.getReadableDatabase().rawQuery("select * from Schedule", null);
         if(cursor != null) {
            if(cursor.moveToFirst()) {
               do {
                  AGMG_TextScheduleModel schedule = new AGMG_TextScheduleModel();
                  schedule.setId(cursor.getString(cursor.getColumnIndex("schedule_id")));
                  schedule.setThread_id(cursor.getString(cursor.getColumnIndex("schedule_thread")));
                  schedule.setName(cursor.getString(cursor.getColumnIndex("schedule_name")));
                  schedule.setNumber(cursor.getString(cursor.getColumnIndex("schedule_number")));
                  schedule.setMessage(cursor.getString(cursor.getColumnIndex("schedule_message")));
                  schedule.setTime(cursor.getString(cursor.getColumnIndex("schedule_time")));
                  schedule.setPhoto(cursor.getString(cursor.getColumnIndex("schedule_photo")));
                  schedule.setType(Integer.parseInt(cursor.getString(cursor.getColumnIndex("schedule_type"))));
                  list.add(schedule);
               } while(cursor.moveToNext());
            }

            cursor.close();
         }
      } catch (Exception e) {
         StringBuilder message = new StringBuilder("mgGetScheduleList: ");
         LogUtils.logError(e, message, "TAG");
      }

      return list;
   }

   public final void markAllConversationsRead() {
      try {
         SQLiteDatabase database = this.getWritableDatabase();
         ContentValues values = new ContentValues();
         // There is no WHERE clause, so conversation_read becomes "0" on every row; errors are
         // logged and not rethrown.
         values.put("conversation_read", "0");
         database.update("Conversation", values, null, null);
      } catch (Exception e) {
         StringBuilder message = new StringBuilder("mgReadAllConversation: ");
         LogUtils.logError(e, message, "TAG");
      }
   }

   /**
    * Overwrites the body, display date, sort key, pin and read state of one conversation, which is
    * identified by its integer id passed as text.
    */
   public final void updateConversation(int pin, int read, long time, String conversationId, String body) {
      try {
         SQLiteDatabase database = this.getWritableDatabase();
         ContentValues values = new ContentValues();
         values.put("conversation_body", body);
         // The date text uses the device's default time zone and locale, so time 0 in a UTC zone
         // gives "01/01/1970"; a new formatter is built on each call.
         values.put("conversation_date", (new SimpleDateFormat("dd/MM/yyyy")).format(new Date(time)));
         // The raw milliseconds go into conversation_sorted as text, so the readers can rebuild
         // the exact value with Long.valueOf.
         values.put("conversation_sorted", String.valueOf(time));
         values.put("conversation_pin", String.valueOf(pin));
         // read goes in as an Integer while the other fields go in as strings; the column's TEXT
         // affinity stores it as text either way, so parseInt reads it back.
         values.put("conversation_read", Integer.valueOf(read));
         database.update("Conversation", values, "conversation_id = ?", new String[]{conversationId});
      } catch (Exception e) {
         StringBuilder message = new StringBuilder("mgUpdateConversation: ");
         LogUtils.logError(e, message, "TAG");
      }
   }

   public final void updateConversationAlert(int alert, String conversationId) {
      SQLiteDatabase database = this.getWritableDatabase();
      ContentValues values = new ContentValues();
      // Stored as text so that getConversationAlert can parse it; an unknown id changes no row.
      values.put("conversation_alert", String.valueOf(alert));
      database.update("Conversation", values, "conversation_id = ?", new String[]{conversationId});
   }

   public final void updateConversationPin(int pin, String conversationId) {
      SQLiteDatabase database = this.getWritableDatabase();
      ContentValues values = new ContentValues();
      // A pin of 0 or 1 keeps the conversation in getVisibleConversationList, and any other value
      // drops it from that list.
      values.put("conversation_pin", String.valueOf(pin));
      database.update("Conversation", values, "conversation_id = ?", new String[]{conversationId});
   }

   @Override
   public final void onCreate(SQLiteDatabase database) {
      // Every conversation field except the id key and the bitmap is TEXT, which is why the
      // readers parse numbers from strings.
      database.execSQL("CREATE TABLE Conversation ( conversation_id INTEGER PRIMARY KEY AUTOINCREMENT , conversation_address TEXT, conversation_name TEXT, conversation_body TEXT, conversation_date TEXT, conversation_email TEXT, conversation_status TEXT, conversation_thread TEXT, conversation_sorted TEXT , conversation_pin TEXT , conversation_read TEXT , conversation_alert TEXT , conversation_filter TEXT , conversation_photo TEXT , conversation_block TEXT , conversation_bitmap BLOB  )");
      database.execSQL("CREATE TABLE Contact ( contact_id INTEGER PRIMARY KEY AUTOINCREMENT , contact_name TEXT, contact_email TEXT, contact_number TEXT, contact_photo TEXT )");
      database.execSQL("CREATE TABLE Schedule ( schedule_id INTEGER PRIMARY KEY AUTOINCREMENT , schedule_thread TEXT, schedule_name TEXT, schedule_number TEXT, schedule_message TEXT, schedule_time TEXT, schedule_photo TEXT, schedule_type TEXT )");
   }

   @Override
   public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      // Adds the bitmap column to older files. On a file whose table already has that column,
      // ALTER TABLE fails with a duplicate column error, which the catch logs so the upgrade can
      // still finish.
      if(oldVersion < newVersion) {
         try {
            database.execSQL("ALTER TABLE Conversation ADD COLUMN conversation_bitmap BLOB;");
         } catch (Exception e) {
            StringBuilder message = new StringBuilder("onUpgrade: ");
            LogUtils.logError(e, message, "TAG");
         }
      }

   }

   public final void updateConversationContact(String conversationId, String address, String email, String photo) {
      try {
         SQLiteDatabase database = this.getWritableDatabase();
         ContentValues values = new ContentValues();
         values.put("conversation_address", address);
         values.put("conversation_email", email);
         values.put("conversation_photo", photo);
         database.update("Conversation", values, "conversation_id = ?", new String[]{conversationId});
      } catch (Exception e) {
         StringBuilder message = new StringBuilder("mgUpdateConversationname: ");
         LogUtils.logError(e, message, "TAG");
      }
   }

   public final void insertConversation(AGMG_MessageModel model) {
      SQLiteDatabase database = this.getWritableDatabase();
      ContentValues values = new ContentValues();
      // A model with no thread id is skipped entirely, with no insert and no error, so every row
      // written here passes the readers' thread check.
      if(model.getThreadId() != null) {
         values.put("conversation_address", model.getAddress());
         values.put("conversation_name", model.getName());
         values.put("conversation_body", model.getBody());
         values.put("conversation_date", model.getDate());
         values.put("conversation_email", model.getEmail());
         values.put("conversation_status", String.valueOf(model.getStatus()));
         // The thread id is stored as decimal text, so 42L becomes "42", which the numeric
         // comparisons in the thread queries match.
         values.put("conversation_thread", String.valueOf(model.getThreadId()));
         values.put("conversation_sorted", String.valueOf(model.getSorted()));
         values.put("conversation_pin", String.valueOf(model.getPin()));
         values.put("conversation_read", String.valueOf(model.getRead()));
         values.put("conversation_alert", String.valueOf(model.getAlert()));
         values.put("conversation_filter", String.valueOf(model.getFilter()));
         // Every new conversation starts with block set to 0.
         values.put("conversation_block", String.valueOf(0));
         values.put("conversation_photo", model.getPhoto());
         // Without a bitmap the column stays NULL, and the readers map that to a null bitmap.
         if(model.getBitmap() != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            model.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, stream);
            values.put("conversation_bitmap", stream.toByteArray());
         }

         database.insert("Conversation", null, values);
      }

   }

   // --- scheduled messages: the name the schedule screen's callers use ---
   public final ArrayList getAllSchedules() {
      // Returns the same list as getScheduleList, including an empty list when reading fails.
      return getScheduleList();
   }
}
