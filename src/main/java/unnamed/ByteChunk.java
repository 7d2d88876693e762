/*
 * Pairs a byte array with an int offset; neither field can be reassigned after construction.
 */
package unnamed;

public final class ByteChunk {
      public final byte[] data;
      public final int offset;

      public ByteChunk(int offset, byte[] data) {
         this.offset = offset;
         this.data = data;
      }
   }
