/*
 * Background thread that takes packets from a queue and offers each one to the registered filters
 * in order, then to the listener. It answers unhandled iq get or set requests with an error sent
 * over the connection. The thread starts in the constructor and polls the queue every 100 ms while
 * idle, until halt clears running. The filter list is locked both while it is changed and during
 * dispatch.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

public final class MessageDispatcher extends Thread {
   /**
    * Fallback handler, null until assigned; when set, it also receives onError and onClosed
    * notices.
    */
   public DispatchListener listener;
   private Connection connection;
   private Vector filters;
   private Vector queue;
   public boolean running;

   static {
      MultiME.classLoaded("eq");
   }

   public MessageDispatcher(Connection connection) {
      this.listener = null;
      this.filters = new Vector();
      this.queue = new Vector();
      this.connection = connection;
      this.start();
   }

   public final void addFilter(PacketFilter filter) {
      synchronized(this.filters) {
         // Duplicates, as judged by Vector.indexOf, are ignored.
         if (this.filters.indexOf(filter) > -1) {
            return;
         }

         this.filters.addElement(filter);
      }

   }

   public final void removeFilter(PacketFilter filter) {
      synchronized(this.filters) {
         try {
            this.filters.removeElement(filter);
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   public final void enqueue(Packet packet) {
      this.queue.addElement(packet);
   }

   public final void run() {
      this.running = true;

      // After halt, the loop stops at its next check, so packets still queued are not handled.
      while(this.running) {
         while(this.queue.size() == 0) {
            if (!this.running) {
               return;
            }

            try {
               Thread.sleep(100L);
            } catch (InterruptedException e) {
            }
         }

         Packet packet = (Packet)this.queue.elementAt(0);
         this.queue.removeElementAt(0);

         try {
            // filter result 1 stops dispatching, 2 also drops the filter, 0 leaves the packet unhandled
            int result = 0;
            synchronized(this.filters) {
               // Example: with filters A and B, A returns 0 and B returns 2, so B is removed and
               // result stays 2, which skips the listener.
               for(int i = 0; i < this.filters.size() && (result = ((PacketFilter)this.filters.elementAt(i)).handle(packet)) != 1; ++i) {
                  if (result == 2) {
                     this.filters.removeElementAt(i);
                     break;
                  }
               }
            }

            if (result == 0 && this.listener != null) {
               result = this.listener.handle(packet);
            }

            // unhandled iq get/set requests are answered with an error
            String type;
            if (result == 0 && packet instanceof IqPacket && ((type = packet.getType()).equals("get") || type.equals("set"))) {
               packet.setAttribute("to", packet.getAttribute("from"));
               packet.setAttribute("from", null);
               packet.setType("error");
               packet.addChild((new StanzaError(3, null)).toNode());
               this.connection.send(packet);
            }
         } catch (Exception e) {
         }
      }

   }

   /**
    * Removes every filter whose runtime class equals the argument exactly, leaving subclasses in
    * place. The index only advances when nothing was removed, so adjacent matches are all removed.
    */
   public final void removeFiltersOf(Class filterClass) {
      synchronized(this.filters) {
         int i = 0;

         while(true) {
            if (i >= this.filters.size()) {
               break;
            }

            if (this.filters.elementAt(i).getClass().equals(filterClass)) {
               this.filters.removeElementAt(i);
            } else {
               ++i;
            }
         }

      }
   }

   public final void halt() {
      this.running = false;
   }

   /**
    * Stops the dispatch loop before passing the error on to the listener.
    */
   public final void onError(Exception e) {
      this.halt();
      if (this.listener != null) {
         this.listener.onError(e);
      }

   }

   public final void onClosed() {
      if (this.listener != null) {
         this.listener.onClosed();
      }

   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("eq");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
