// Stands in for the QR encoder's ByteMatrix: a width x height grid of cell bytes, rows first.
package unnamed;

public final class CellMatrix {
    public final int width;
    public final int height;
    /** cells[y][x]; -1 marks a cell not yet set. */
    public final byte[][] cells;

    public CellMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        this.cells = new byte[height][width];
        // ZXing's ByteMatrix starts at zero and is set to -1 only by clear.
        for (byte[] row : cells) {
            java.util.Arrays.fill(row, (byte) -1);
        }
    }
}
