package matrix;

/** A grid of cells, one byte each, held row by row: {@code matrix[row][col]}. */
public final class CellMatrix {
    public final int rows;
    public final int cols;
    public final byte[][] matrix;

    public CellMatrix(int rows, int cols) {
        this.rows = rows;
        this.cols = cols;
        this.matrix = new byte[rows][cols];
    }
}
