/*
 * An XML element used for stanzas, with shortcuts for attributes and child elements that have no
 * namespace. add builds a child, gives it an optional xmlns and appends it. childText joins the
 * text nodes of the first child with a given name. read fills the packet from a pull parser that
 * stands on its start tag: it copies the attributes and then consumes the children up to the
 * matching end tag.
 */
package unnamed;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Packet extends Element {
   public Packet(String name) {
      setName(name);
   }

   public static Element add(Element parent, String name, String xmlns) {
      Element child = parent.createElement(null, name);
      if (xmlns != null) {
         child.setAttribute(null, "xmlns", xmlns);
      }
      parent.addChild(ELEMENT, child);
      return child;
   }

   public String getType() {
      return getAttribute("type");
   }

   public void setType(String type) {
      setAttribute("type", type);
   }

   public String getAttribute(String name) {
      return getAttributeValue(null, name);
   }

   public void setAttribute(String name, String value) {
      setAttribute(null, name, value);
   }

   public void addChild(Element child) {
      addChild(ELEMENT, child);
   }

   // The text of the first child element of that name, or null.
   public String childText(String name) {
      int index = indexOf(null, name, 0);
      if (index < 0) {
         return null;
      }
      Element child = getElement(index);
      StringBuffer text = new StringBuffer();
      // Only the direct text children are joined, so <body>hi<b>x</b>!</body> gives "hi!".
      for (int i = 0; i < child.getChildCount(); i++) {
         if (child.isText(i)) {
            text.append(child.getText(i));
         }
      }
      return text.toString();
   }

   // Reads the stanza the parser stands on and leaves the parser on its end tag,
   // so that nothing waits for the bytes after it.
   public void read(XmlPullParser parser) throws IOException, XmlPullParserException {
      for (int i = 0; i < parser.getAttributeCount(); i++) {
         setAttribute(parser.getAttributeName(i), parser.getAttributeValue(i));
      }
      // Each pass reads the event that the previous step left current, and the loop stops at this
      // element's own END_TAG; child.parse must therefore leave the parser on the event that
      // follows the child.
      for (int type = parser.nextToken(); type != XmlPullParser.END_TAG; type = parser.getEventType()) {
         if (type == XmlPullParser.START_TAG) {
            Element child = createElement(null, parser.getName());
            addChild(child);
            child.parse(parser);
         } else {
            // Any other token before the end tag is stored as a text child holding the parser's
            // text for it; then the parser is advanced.
            addChild(TEXT, parser.getText());
            parser.nextToken();
         }
      }
   }
}
