package com.collage.core.lib.puzzle.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import collage.module.puzzle.feature.editor.layout.PuzzleLayout;
import collage.module.puzzle.feature.editor.layout.PuzzlePiece;

// The collage: each picture cropped into its area of the layout, with the outer border (canvas scale), the gaps between
// pieces (padding) and round corners (radian), over a background colour or picture; a tap selects a piece.
public class PuzzleView extends View {

    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int index);

        void onPieceUnselected();
    }

    private final List<PuzzlePiece> pieces = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private PuzzleLayout puzzleLayout;
    private OnPieceSelectedListener listener;
    private int handlingPiecePosition = -1;
    private int backgroundNewColor = Color.WHITE;
    private Bitmap backgroundNewBitmap;
    private float canvasScale;
    private float piecePadding;
    private float pieceRadian;
    private boolean touchEnable;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private int animateDuration;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPuzzleLayout(PuzzleLayout layout) {
        puzzleLayout = layout;
        pieces.clear();
        handlingPiecePosition = -1;
        invalidate();
    }

    public PuzzleLayout getPuzzleLayout() {
        return puzzleLayout;
    }

    // Adds a picture to the next free area; one past the layout's areas is not shown.
    public void addPiece(Bitmap bitmap) {
        if (puzzleLayout != null && pieces.size() >= puzzleLayout.getAreaCount()) return;
        pieces.add(new PuzzlePiece(bitmap));
        invalidate();
    }

    public void addPieces(List<Bitmap> bitmaps) {
        if (bitmaps == null) return;
        for (Bitmap bitmap : bitmaps) addPiece(bitmap);
    }

    public List<PuzzlePiece> getPieces() {
        return pieces;
    }

    public void setSelected(int index) {
        handlingPiecePosition = index >= 0 && index < pieces.size() ? index : -1;
        if (listener != null) {
            if (handlingPiecePosition >= 0) listener.onPieceSelected(pieces.get(handlingPiecePosition), handlingPiecePosition);
            else listener.onPieceUnselected();
        }
        invalidate();
    }

    public int getHandlingPiecePosition() {
        return handlingPiecePosition;
    }

    private PuzzlePiece handlingPiece() {
        return handlingPiecePosition >= 0 && handlingPiecePosition < pieces.size() ? pieces.get(handlingPiecePosition) : null;
    }

    public void replace(Bitmap bitmap, String path) {
        PuzzlePiece piece = handlingPiece();
        if (piece == null) return;
        piece.bitmap = bitmap;
        piece.path = path;
        invalidate();
    }

    public void rotate(float degrees) {
        PuzzlePiece piece = handlingPiece();
        if (piece == null) return;
        piece.rotation = (piece.rotation + degrees) % 360;
        invalidate();
    }

    public void flip() {
        PuzzlePiece piece = handlingPiece();
        if (piece == null) return;
        piece.flipped = !piece.flipped;
        invalidate();
    }

    public void mirror() {
        PuzzlePiece piece = handlingPiece();
        if (piece == null) return;
        piece.mirrored = !piece.mirrored;
        invalidate();
    }

    public void setBackgroundNewColor(int color) {
        backgroundNewColor = color;
        invalidate();
    }

    public int getBackgroundNewColor() {
        return backgroundNewColor;
    }

    public void setBackgroundNewBitmap(Bitmap bitmap) {
        backgroundNewBitmap = bitmap;
        invalidate();
    }

    public void setCanvasScale(float scale) {
        canvasScale = scale;
        invalidate();
    }

    public float getCanvasScale() {
        return canvasScale;
    }

    public void setPiecePadding(float padding) {
        piecePadding = padding;
        invalidate();
    }

    public float getPiecePadding() {
        return piecePadding;
    }

    public void setPieceRadian(float radian) {
        pieceRadian = radian;
        invalidate();
    }

    public void setTouchEnable(boolean enable) {
        touchEnable = enable;
    }

    public void setNeedDrawLine(boolean need) {
        needDrawLine = need;
    }

    public void setNeedDrawOuterLine(boolean need) {
        needDrawOuterLine = need;
    }

    public void setAnimateDuration(int duration) {
        animateDuration = duration;
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener l) {
        listener = l;
    }

    // The rectangle of area i on this view: the outer border is canvasScale, each gap is padding.
    public RectF getAreaRect(int i) {
        RectF area = puzzleLayout.getArea(i);
        float w = getWidth() - 2 * canvasScale, h = getHeight() - 2 * canvasScale;
        float half = piecePadding / 2;
        return new RectF(canvasScale + area.left * w + half, canvasScale + area.top * h + half,
                canvasScale + area.right * w - half, canvasScale + area.bottom * h - half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (backgroundNewBitmap != null) {
            canvas.drawBitmap(backgroundNewBitmap, null, new RectF(0, 0, getWidth(), getHeight()), paint);
        } else if (backgroundNewColor != -1) {
            canvas.drawColor(backgroundNewColor);
        }
        if (puzzleLayout == null) return;
        for (int i = 0; i < pieces.size(); i++) {
            PuzzlePiece piece = pieces.get(i);
            if (piece.bitmap == null) continue;
            RectF rect = getAreaRect(i);
            canvas.save();
            Path clip = new Path();
            clip.addRoundRect(rect, pieceRadian, pieceRadian, Path.Direction.CW);
            canvas.clipPath(clip);
            canvas.drawBitmap(piece.bitmap, pieceMatrix(piece, rect), paint);
            canvas.restore();
            if (needDrawLine || (needDrawOuterLine && i == handlingPiecePosition)) {
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(rect, paint);
                paint.setStyle(Paint.Style.FILL);
            }
        }
    }

    // Fills the area with the picture (centre crop), turned and flipped about the area's centre.
    private static Matrix pieceMatrix(PuzzlePiece piece, RectF rect) {
        Bitmap b = piece.bitmap;
        boolean sideways = ((int) piece.rotation / 90) % 2 != 0;
        float bw = sideways ? b.getHeight() : b.getWidth(), bh = sideways ? b.getWidth() : b.getHeight();
        float scale = Math.max(rect.width() / bw, rect.height() / bh);
        Matrix m = new Matrix();
        m.postTranslate(-b.getWidth() / 2f, -b.getHeight() / 2f);
        m.postRotate(piece.rotation);
        m.postScale(scale * (piece.mirrored ? -1 : 1), scale * (piece.flipped ? -1 : 1));
        m.postTranslate(rect.centerX(), rect.centerY());
        return m;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || puzzleLayout == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int hit = -1;
            for (int i = 0; i < pieces.size(); i++) {
                if (getAreaRect(i).contains(event.getX(), event.getY())) hit = i;
            }
            setSelected(hit);
        }
        return true;
    }
}
