package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import multime.FakeDisplay;

public class EditorBox extends libo.TextBox {
   public Command defaultOkCommand = new Command(Texts.ok, Command.OK, 1);
   public Command defaultBackCommand = new Command(Texts.back, Command.BACK, 1);
   private FakeDisplay display;
   private Displayable previous;

   public EditorBox(FakeDisplay display, Displayable previous, String text, String title, int constraints) {
      super(title, text, 4096, constraints);
      this.display = display;
      this.previous = previous;
      addCommand(defaultOkCommand);
      addCommand(defaultBackCommand);
   }

   public void setText(String text) {
      setString(text == null ? "" : text);
   }

   public boolean handleOwnCommand(Command command) {
      if (command == defaultBackCommand) {
         display.setCurrent(previous);
      }
      return command == defaultBackCommand;
   }
}
