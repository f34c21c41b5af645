/*
 * Gives the tests static helpers to drive the emulated MIDlet. They read the current screen after
 * pending events, wait on conditions, and fire commands, key presses and popup-menu choices. Each
 * helper works on whatever MIDlet start last launched.
 */
package unnamed;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.*;

import javax.microedition.lcdui.*;

import org.microemu.*;
import org.microemu.app.*;
import org.microemu.device.ui.CommandUI;

// Runs a MIDlet in MicroEmulator headless: RMS in memory, the file system's root c/ in a temporary folder.
class Emulator {
   /**
    * Key codes passed to BaseScreen.keyPressed for moving down and selecting.
    */
   static final int DOWN = -2;
   static final int FIRE = -5;
   /**
    * Folder that the MIDlet sees as the c/ root, so tests can put in or read back files there.
    */
   static File root;

   /**
    * Each call makes a fresh temporary home, and user.home points the emulator's files there, so a
    * new start begins with no files from earlier runs.
    */
   static void start(String midlet) throws Exception {
      File home = Files.createTempDirectory("home").toFile();
      root = new File(home, ".microemulator/filesystem/c");
      root.mkdirs();
      System.setProperty("user.home", home.getPath());
      System.setProperty("java.awt.headless", "true");
      Headless.main(new String[] { "--usesystemclassloader", "--impl", "org.microemu.cldc.file.FileSystem", midlet });
   }

   // Starts the MIDlet anew; the record stores stay.
   static void restart() {
      ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
   }

   static DisplayAccess display() {
      return MIDletBridge.getMIDletAccess().getDisplayAccess();
   }

   // What the display shows once the events queued so far have run.
   static Displayable current() throws InterruptedException {
      // callSerially runs after the events already queued, so waiting on the latch makes the
      // following getCurrent reflect them.
      CountDownLatch done = new CountDownLatch(1);
      display().getDisplay().callSerially(done::countDown);
      done.await();
      return display().getCurrent();
   }

   static <T> T shown(Class<T> type) throws Exception {
      waitFor(() -> type.isInstance(current()));
      return type.cast(current());
   }

   static void waitFor(Callable<Boolean> condition) throws Exception {
      // Checks up to 200 times with 25 ms between checks, about five seconds. It then checks once
      // more, so a condition that becomes true at the end still passes.
      for (int i = 0; i < 200 && !condition.call(); i++) {
         Thread.sleep(25);
      }
      if (!condition.call()) {
         throw new AssertionError("timed out; showing " + display().getCurrent());
      }
   }

   static void command(String label) throws Exception {
      // The displayable is taken before the search, and the first command whose label matches is
      // sent with it. A missing label fails the test.
      Displayable current = current();
      for (Object ui : display().getCurrentUI().getCommandsUI()) {
         Command command = ((CommandUI) ui).getCommand();
         if (command.getLabel().equals(label)) {
            display().commandAction(command, current);
            return;
         }
      }
      throw new AssertionError("no command " + label + " on " + current);
   }

   static void key(int keyCode) throws Exception {
      // Keys go only to a BaseScreen, and the call waits until one is shown.
      shown(BaseScreen.class).keyPressed(keyCode);
   }

   // Chooses a command from the screen's menu.
   static void menu(int index) throws Exception {
      // Key -6 opens the screen's popup menu. FIRE then runs the row set by index.
      key(-6);
      shown(PopupMenu.class).setSelectedIndex(index);
      key(FIRE);
   }
}
