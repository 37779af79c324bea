package collage.module.puzzle.feature.editor.layout;

import android.graphics.Bitmap;

// A picture in one area of the collage, with its turn and flips.
public class PuzzlePiece {
    public Bitmap bitmap;
    public String path;
    public float rotation;
    public boolean flipped;
    public boolean mirrored;

    public PuzzlePiece(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
