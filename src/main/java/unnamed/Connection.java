/*
 * Runs one XMPP session on its own thread. run opens a TCP socket to the configured host and port
 * and sends the stream header. It then parses each top-level stanza into a Packet, or an IqPacket
 * for iq, and queues it with the dispatcher. The end of the stream is reported through onClosed
 * and any exception through onError. send serializes a packet and, like close, goes through write,
 * which counts outgoing bytes; the wrapping input stream counts incoming ones.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;

// The XMPP stream: it opens the socket, sends the stream header, and its thread hands each stanza to the dispatcher.
public class Connection extends Thread {
   public Config server;
   public MessageDispatcher dispatcher;
   public boolean connected;
   private StreamConnection socket;
   private OutputStream out;

   public Connection(Config server) {
      this.server = server;
      dispatcher = new MessageDispatcher(this);
   }

   public void run() {
      try {
         socket = (StreamConnection) Connector.open("socket://" + server.getHost() + ":" + server.getPort());
         out = socket.openOutputStream();
         connected = true;
         TrafficCounter.getInstance().connectionCount++;
         write(("<?xml version='1.0'?><stream:stream to='" + server.getHost()
               + "' xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' version='1.0'>").getBytes("UTF-8"));
         KXmlParser parser = new KXmlParser();
         parser.setInput(new CountingInputStream(socket.openInputStream()), "UTF-8");
         // Steps onto the server's stream:stream start tag; each START_TAG after it is one stanza,
         // and the stream's END_TAG ends the loop.
         parser.nextTag();
         while (parser.nextTag() == XmlPullParser.START_TAG) {
            Packet packet = parser.getName().equals("iq") ? new IqPacket() : new Packet(parser.getName());
            packet.read(parser);
            dispatcher.enqueue(packet);
         }
         dispatcher.onClosed();
      } catch (Exception e) {
         dispatcher.onError(e);
      }
   }

   public boolean isConnected() {
      return connected;
   }

   /**
    * Needs run to have opened the socket first; IOExceptions are dropped.
    */
   public void send(Packet packet) {
      try {
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         KXmlSerializer serializer = new KXmlSerializer();
         serializer.setOutput(bytes, "UTF-8");
         packet.write(serializer);
         serializer.flush();
         write(bytes.toByteArray());
      } catch (IOException e) {
      }
   }

   /**
    * Synchronized so the header, packets sent from other threads and the closing tag never
    * interleave their bytes.
    */
   private synchronized void write(byte[] data) throws IOException {
      out.write(data);
      out.flush();
      TrafficCounter.getInstance().sessionBytes += data.length;
   }

   public void close() {
      try {
         write("</stream:stream>".getBytes());
         socket.close();
      } catch (Exception e) {
      }
   }
}
