package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import multime.FakeDisplay;

public class EditorBox extends libo.TextBox {
   public Command defaultOkCommand = new Command(Texts.ok, Command.OK, 1);
   public Command defaultBackCommand = new Command(Texts.back, Command.BACK, 1);
   private FakeDisplay display;
   private Displayable previous;
   private boolean passingOn;

   public EditorBox(FakeDisplay display, Displayable previous, String text, String title, int constraints) {
      // Text is limited to 4096 characters.
      super(title, text, 4096, constraints);
      this.display = display;
      this.previous = previous;
      addCommand(defaultOkCommand);
      addCommand(defaultBackCommand);
   }

   public void setText(String text) {
      setString(text == null ? "" : text);
   }

   // The back command and libo.TextBox's buffer commands, which a subclass's commandAction hides;
   // libo.TextBox hands the others back to the listener, and then they are not handled here.
   public boolean handleOwnCommand(Command command, Displayable displayable) {
      if (command == defaultBackCommand) {
         display.setCurrent(previous);
         return true;
      }
      // super.commandAction may pass the command back to the listener, which calls this again; the
      // second entry returns false so the caller handles it.
      if (passingOn) {
         return false;
      }
      passingOn = true;
      super.commandAction(command, displayable);
      passingOn = false;
      return true;
   }
}
