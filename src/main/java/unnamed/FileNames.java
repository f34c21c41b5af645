package unnamed;

public class FileNames {
   // Replaces the characters of a JID that a file name cannot hold.
   public static String toFileName(String name) {
      StringBuffer buffer = new StringBuffer(name);
      for (int i = 0; i < buffer.length(); i++) {
         // Example: "user@host/res" gives "user_host_res".
         if ("@/\\:*?\"<>|".indexOf(buffer.charAt(i)) >= 0) {
            buffer.setCharAt(i, '_');
         }
      }
      return buffer.toString();
   }
}
