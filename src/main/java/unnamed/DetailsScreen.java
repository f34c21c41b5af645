/*
 * Shows a block of text in a form with one back command. The constructor remembers the displayable
 * that was current and then shows itself, and any command returns to that displayable.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import multime.FakeDisplay;

public class DetailsScreen extends Form implements CommandListener {
   private FakeDisplay display;
   private Displayable previous;

   public DetailsScreen(FakeDisplay display, String text) {
      super(Texts.details);
      append(text);
      addCommand(new Command(Texts.back, Command.BACK, 1));
      setCommandListener(this);
      this.display = display;
      previous = display.getCurrent();
      display.setCurrent(this);
   }

   public void commandAction(Command command, Displayable displayable) {
      display.setCurrent(previous);
   }
}
