/*
 * Holds one message with its type, sender, subject, body and creation time, and formats that time
 * for display.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

// A message or a template: type 1 own, 2 received.
public class Entry {
   public int type;
   public String sender;
   public String subject;
   public String body;
   public long time = System.currentTimeMillis();

   public Entry(int type, String sender, String subject, String body) {
      this.type = type;
      this.sender = sender;
      this.subject = subject;
      this.body = body;
   }

   public String getText() {
      return body;
   }

   public String getDate() {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(new Date(time));
      // Calendar months count from 0, hence the +1. twoDigits pads day, month, hour and minute to
      // two digits, for example 7 becomes "07", giving day.month.year hours:minutes.
      return twoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + "." + twoDigits(calendar.get(Calendar.MONTH) + 1) + "."
            + calendar.get(Calendar.YEAR) + " " + twoDigits(calendar.get(Calendar.HOUR_OF_DAY)) + ":"
            + twoDigits(calendar.get(Calendar.MINUTE));
   }

   private static String twoDigits(int number) {
      return number < 10 ? "0" + number : String.valueOf(number);
   }
}
