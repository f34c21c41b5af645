/*
 * InputStream that forwards every call, including mark, reset and skip, straight to the stream
 * held in wrapped, with no buffering or state of its own. Subclasses can override single methods
 * and inherit the rest. Because wrapped is public it can be swapped between calls, and it must be
 * non-null before any method is used.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import multime.MultiME;

public class WrappedInputStream extends InputStream {
   public InputStream wrapped;

   static {
      MultiME.classLoaded("ew");
   }

   public WrappedInputStream(InputStream wrapped) {
      this.wrapped = wrapped;
   }

   public int available() throws IOException {
      return this.wrapped.available();
   }

   public void close() throws IOException {
      this.wrapped.close();
   }

   public void mark(int readLimit) {
      this.wrapped.mark(readLimit);
   }

   public boolean markSupported() {
      return this.wrapped.markSupported();
   }

   public int read() throws IOException {
      return this.wrapped.read();
   }

   public int read(byte[] buffer) throws IOException {
      return this.wrapped.read(buffer);
   }

   public int read(byte[] buffer, int offset, int length) throws IOException {
      return this.wrapped.read(buffer, offset, length);
   }

   public void reset() throws IOException {
      this.wrapped.reset();
   }

   public long skip(long count) throws IOException {
      return this.wrapped.skip(count);
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("ew");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
