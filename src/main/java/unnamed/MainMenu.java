/*
 * Builds five menu rows, and each row's position selects an action in open: the history list, the
 * templates list, statistics, the skin menu or exit.
 */
package unnamed;

import multime.FakeDisplay;

// The client's main menu; it also keeps the open history list.
public class MainMenu extends MenuScreen {
   public EntryListScreen historyScreen;

   public MainMenu(FakeDisplay display) {
      super(display, null, Texts.appName);
      String[] labels = { Texts.history, Texts.templates, Texts.statisticsTitle, Texts.appearance, Texts.exit };
      for (int i = 0; i < labels.length; i++) {
         menuItems.addElement(new MainMenuItem(this, labels[i], i));
      }
      setDisplay(display);
   }

   public void open(int index) {
      if (index == 0) {
         // Only the history list screen is kept, in historyScreen; the other screens are created
         // without a stored reference.
         historyScreen = new EntryListScreen(midletDisplay, 0);
      } else if (index == 1) {
         new EntryListScreen(midletDisplay, 1);
      } else if (index == 2) {
         new StatisticsForm(midletDisplay, this);
      } else if (index == 3) {
         new SkinMenu(midletDisplay, this);
      } else {
         // Any index other than 0 to 3 exits the client.
         Client.getInstance().exit();
      }
   }
}
