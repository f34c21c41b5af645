/*
 * use stores an entry's body as text through InfoStore. useAsNew copies the body into a new own
 * template at the head of slot 1 and saves it.
 */
package unnamed;

public class EntryActions {
   private static EntryActions instance = new EntryActions();

   public static EntryActions getInstance() {
      return instance;
   }

   public void use(Entry entry) {
      InfoStore.saveText(entry.body);
   }

   public void useAsNew(Entry entry) {
      EntryStore.add(new Entry(1, "", "", entry.body), 1);
      new EntryStore(1).save();
   }
}
