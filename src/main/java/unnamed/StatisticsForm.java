/*
 * Read-only screen listing traffic and connection figures as InfoItems: session, saved and total
 * byte counts formatted by SizeFormat, host and port while the client connection is up, the
 * connection count and the client version. setupCommands reorders the base commands so that back
 * comes after save and refresh. Save joins every item's text into one string for
 * InfoStore.saveText. Refresh resets the traffic counter and builds a new form on the same display
 * and parent.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;

import multime.FakeDisplay;
import multime.MultiME;
import multime.misc.PublicKeys;

public final class StatisticsForm extends ItemForm implements PublicKeys {
  /**
   * Reused for each item as it is built; after construction it refers to the version item.
   */
  public InfoItem currentItem;
  public MenuCommand saveCommand;
  public TrafficCounter traffic;
  public MenuCommand refreshCommand;
  private InfoStore infoStore;

  static {
    MultiME.classLoaded("bd");
  }

  public StatisticsForm(FakeDisplay display, Displayable parent) {
    super(display, parent, Texts.statisticsTitle);
    this.traffic = TrafficCounter.getInstance();
    this.refreshCommand = new MenuCommand(Texts.refreshLabel, MenuCommand.TYPE_SCREEN, 2);
    this.saveCommand = new MenuCommand(Texts.saveLabel, MenuCommand.TYPE_ITEM, 1);
    this.infoStore = InfoStore.getInstance();
    super.screenDisplay = display;
    this.currentItem = new InfoItem(Texts.sessionTrafficLabel, SizeFormat.formatSize(this.traffic.getSessionBytes()), super.contentWidth);
    this.currentItem.readOnly = true;
    super.items.addElement(this.currentItem);
    this.currentItem = new InfoItem(Texts.savedTrafficLabel, SizeFormat.formatSize(this.traffic.savedBytes), super.contentWidth);
    this.currentItem.readOnly = true;
    super.items.addElement(this.currentItem);
    this.currentItem = new InfoItem(Texts.totalTrafficLabel, SizeFormat.formatSize(TrafficCounter.getTotalBytes()), super.contentWidth);
    this.currentItem.readOnly = true;
    super.items.addElement(this.currentItem);
    // Host and port each check the connection separately, so either row can appear only while it
    // reports connected.
    if (Client.getInstance().connection.isConnected()) {
      this.currentItem = new InfoItem(Texts.hostLabel, Client.getInstance().connection.server.getHost(), super.contentWidth);
      this.currentItem.readOnly = true;
      super.items.addElement(this.currentItem);
    }

    if (Client.getInstance().connection.isConnected()) {
      this.currentItem = new InfoItem(Texts.portLabel, Client.getInstance().connection.server.getPort(), super.contentWidth);
      this.currentItem.readOnly = true;
      super.items.addElement(this.currentItem);
    }

    this.currentItem = new InfoItem(Texts.connectionsLabel, Integer.toString(this.traffic.connectionCount), super.contentWidth);
    this.currentItem.readOnly = true;
    super.items.addElement(this.currentItem);
    this.currentItem = new InfoItem(Texts.versionLabel, ClientBase.clientVersion, super.contentWidth);
    this.currentItem.readOnly = true;
    super.items.addElement(this.currentItem);
    this.setupCommands();
    this.show(display);
    super.parent = parent;
  }

  /**
   * The base commands are set up first; back and select are removed, save is added only if the
   * clipboard is supported, then refresh, and back is re-added so it comes last.
   */
  public final void setupCommands() {
    super.setupCommands();
    super.removeCommand(super.backCommand);
    super.removeCommand(super.selectCommand);
    if (Options.getInstance().clipboardSupported) {
      super.addCommand(this.saveCommand);
    }

    super.addCommand(this.refreshCommand);
    super.addCommand(super.backCommand);
  }

  // Collects all shown lines into one text and stores it.
  private void exportInfo() {
    StringBuffer buffer = new StringBuffer();

    // Each item becomes one line ending in "\n", so with seven items the text holds seven lines
    // and a trailing newline.
    for(int i = 0; i < super.items.size(); ++i) {
      buffer.append(super.items.elementAt(i).toString());
      buffer.append("\n");
    }

    InfoStore.saveText(buffer.toString());
    // Runs only after the text has been handed to InfoStore.
    super.notifyDone();
  }

  public final String getHelpText() {
    return Texts.statisticsHelp;
  }

  /**
   * Closing simply returns to the screen this form was opened from.
   */
  public final void onClose() {
    super.showPrevious();
  }

  public final void commandAction(MenuCommand command, Displayable displayable) {
    if (command == this.saveCommand) {
      this.exportInfo();
    } else if (command == this.refreshCommand) {
      // The reset comes first so that the new form reads the counters after the reset.
      this.traffic.reset(true);
      // The new form shows itself from its constructor and keeps the same parent, so back still
      // leads to the original screen.
      new StatisticsForm(super.screenDisplay, super.parent);
    } else {
      // Back and every other command go to ItemForm's handling.
      super.commandAction(command, displayable);
    }

  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("bd");
  }

  /**
   * Key events are routed through MultiME; the __key methods below hand a key directly to
   * ItemForm's handlers.
   */
  public void keyPressed(int keyCode) {
    MultiME.globalKeyPressed(this, keyCode);
  }

  public void __keyPressed(int k) {
    super.__keyPressed(k);
  }

  public void keyRepeated(int keyCode) {
    MultiME.globalKeyRepeated(this, keyCode);
  }

  public void __keyRepeated(int k) {
    super.__keyRepeated(k);
  }

  public void keyReleased(int keyCode) {
    MultiME.globalKeyReleased(this, keyCode);
  }

  public void __keyReleased(int k) {
    super.__keyReleased(k);
  }

  public static void staticSuperCleaningRoutine() {}
}
