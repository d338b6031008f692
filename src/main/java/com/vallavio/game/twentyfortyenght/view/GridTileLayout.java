package com.vallavio.game.twentyfortyenght.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.vallavio.game.twentyfortyenght.R;

import kotlin.math.MathKt;

import app.ui.BoardRule;
import app.ui.ColorUtilsKt;
import app.ui.Strings;
import app.ui.Styleable;
import app.ui.Tile;
import app.ui.TileAnimations;

/**
 * A view which draws, arranges, and animates {@link TextView}s in a grid. The grid dimensions are taken from
 * the {@link BoardRule} passed to {@link #setGrid(BoardRule, boolean)}.
 *
 * <p>Tile views are positioned within the grid using their {@link TileLayoutParams}.</p>
 */
@SuppressWarnings({"unused", "WeakerAccess", "UnusedParameters"})
public final class GridTileLayout extends ViewGroup {
    public final SparseArray<ArrayList<TextView>> viewPool = new SparseArray<>();
    public final RectF tileRect = new RectF();
    public final Paint paint;
    public final Resources res;
    public final int emptyColor;
    public final int spawnDuration;
    public final int moveDuration;
    public final int spawnDelay;
    public final float cornerRadius;
    public final float textSize;
    public final int maxWidth;
    public final int maxHeight;
    public TextView[][] tileViews;
    public int[][] tileColors;
    public BoardRule grid;
    public int tileWidth;
    public int tileHeight;
    public float borderSize;
    public int textColor;
    public int columnCount;
    public int rowCount;
    public boolean colorTiles;
    public HexagonShape hexShape;

    public static final class HexagonShape extends Shape {
        public final Path path = new Path();

        @Override
        public void onResize(float width, float height) {
            float halfWidth = width / 2f;
            float quarterHeight = height / 4f;
            path.rewind();
            path.moveTo(halfWidth, 0);
            path.rLineTo(halfWidth, quarterHeight);
            path.rLineTo(0, quarterHeight * 2);
            path.rLineTo(-halfWidth, quarterHeight);
            path.rLineTo(-halfWidth, -quarterHeight);
            path.rLineTo(0, -quarterHeight * 2);
            path.rLineTo(halfWidth, -quarterHeight);
            path.close();
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            final int restoreToCount = canvas.save();
            canvas.drawPath(this.path, paint);
            canvas.restoreToCount(restoreToCount);
        }
    }

    /**
     * A class containing tile view information needed to layout a tile view within a {@link GridTileLayout}.
     */
    public static final class TileLayoutParams extends MarginLayoutParams {
        public int row;
        public int column;

        /**
         * Constructor for {@code TileLayoutParams}.
         *
         * @param row    The row position of the tile in the grid of the {@link GridTileLayout} starting at
         *               zero.
         * @param column The column position of the tile in the grid of the {@link GridTileLayout} starting
         *               at zero.
         */
        public TileLayoutParams(int row, int column) {
            this(row, column, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        /**
         * Constructor for {@code TileLayoutParams}.
         *
         * @param row    The row position of the tile in the grid of the {@link GridTileLayout} starting at
         *               zero.
         * @param column The column position of the tile in the grid of the {@link GridTileLayout} starting
         *               at zero.
         * @param width  The width of the tile view.
         * @param height The height of the tile view.
         */
        public TileLayoutParams(int row, int column, int width, int height) {
            super(width, height);
            this.row = row;
            this.column = column;
        }

        public final int getRow() {
            return row;
        }

        public final int getColumn() {
            return column;
        }
    }

    public GridTileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
        }

        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);

        res = context.getResources();
        LayoutInflater inflater = LayoutInflater.from(context);
        spawnDuration = res.getInteger(R.integer.tile_anim_in_duration);
        moveDuration = res.getInteger(R.integer.tile_anim_move_duration);
        spawnDelay = (int) (moveDuration * 0.25);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, Styleable.GridTileLayout, 0, 0);
        {
            emptyColor = a.getColor(0, Color.TRANSPARENT);
            cornerRadius = a.getDimension(5, res.getDimension(R.dimen.tile_corner_radius));
            borderSize = res.getDimension(R.dimen.tile_margin_width);
            textSize = a.getDimension(4, res.getDimension(R.dimen.tile_text_size));
            maxWidth = a.getDimensionPixelSize(2, Integer.MAX_VALUE);
            maxHeight = a.getDimensionPixelSize(1, Integer.MAX_VALUE);
            textColor = a.getColor(3, Color.WHITE);
        }

        paint.setColor(emptyColor);
        a.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    public final float hexWidthFromSide(float side) {
        return (float) (Math.sqrt(3) / 2.0 * side);
    }

    /**
     * Returns the height of this {@link GridTileLayout} based on the total width. The height of this layout
     * affects the position of the tiles.
     *
     * @param width The total pixel width of this layout.
     * @return The total pixel height of this layout.
     */
    public final int heightFromWidth(float width) {
        if (this.grid.isEnabled()) {
            if (this.grid.getSize() == this.grid.getOffset()) {
                int parity = this.grid.getSize() % 2;
            }
        }
        float tileHeight = sizeFromHexWidth(width / this.grid.getOffset());
        // Each further pair of rows adds 1.5 hexagon sides
        return Math.round(tileHeight * (1.5f * (this.grid.getSize() / 2) + 1.0f));
    }

    /**
     * Returns the width of this {@link GridTileLayout} based on the total height. The width of this layout
     * affects the position of the tiles.
     *
     * @param height The total pixel height of this layout.
     * @return The total pixel width of this layout.
     */
    public final int widthFromHeight(float height) {
        if (!(grid.isEnabled() && grid.getSize() == grid.getOffset() && grid.getSize() % 2 == 1))
            throw new IllegalStateException(Strings.decrypt(""));

        // hexHeightFromSide = 1.5 * side (vertical distance between centers of adjacent hexagons)
        float tileHeight = hexWidthFromSide(height / (1 + 1.5f * (this.grid.getSize() / 2)));

        return Math.round(tileHeight * this.grid.getOffset());
    }

    public final float sizeFromHexWidth(float hexWidth) {
        return (float) (2.0 * hexWidth / Math.sqrt(3));
    }

    /**
     * Sets up this layout to house an grid.size x grid.size tile grid.
     *
     * @param grid The board rule.
     */
    public final void setGrid(BoardRule grid, boolean reversedNumbering) {
        this.grid = grid;
        columnCount = grid.getSize();
        rowCount = grid.getOffset();
        //noinspection ConstantConditions
        tileViews = new TextView[rowCount][];
        for (int i = 0; i != rowCount; ++i)
            tileViews[i] = new TextView[columnCount];
        this.reversedNumbering = reversedNumbering;
        tileColors = new int[rowCount][];
        for (int i = 0; i != rowCount; ++i)
            tileColors[i] = new int[columnCount];
        for (int i = 0, len = tileColors.length; i < len; ++i) {
            for (int j = 0, len2 = tileColors.length; j < len2; ++j) {
                tileColors[i][j] = emptyColor;
            }
        }
        if (grid.isEnabled()) hexShape = new HexagonShape();
    }

    /**
     * Invalidates the region defined by {@code rect}.
     */
    public final void invalidateRect(RectF rect) {
        invalidate((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
    }

    public final void layoutTile(View tile, int pr, int pc) {
        computeTileRect(pr, pc, tileRect);
        tile.layout(MathKt.roundToInt(tileRect.left), MathKt.roundToInt(tileRect.top), MathKt.roundToInt(tileRect.right),
                MathKt.roundToInt(tileRect.bottom));
    }

    /**
     * Move tiles to a new position.
     *
     * @param tiles The tiles to move.
     * @param pos   The new position.
     */
    public final void moveTiles(List<Tile> tiles, Tile pos) {
        final int row = pos.getPosition().getRow();
        final int column = pos.getPosition().getColumn();
        final int destValue = pos.getValue();
        computeTileRect(row, column, tileRect);
        final float destX = tileRect.left, destY = tileRect.top;
        // A tile already at the destination stays there until another tile has slid in.
        final TextView kept[] = {null};
        final int size = tiles.size();
        for (int i = 0; i < size; ++i) {
            // Place each piece in the group so it appears at the destination cell.
            Tile piece = tiles.get(i);
            final TextView view = tileViews[piece
                    .getPosition().getRow()][piece
                    .getPosition().getColumn()];
            tileViews[piece
                    .getPosition().getRow()][piece
                    .getPosition().getColumn()] = null;
            if (view != null) {
                ViewPropertyAnimator vpa = view.animate();
                if (vpa != null)
                    vpa.cancel();
            }
            if (kept[0] == null && view != null && view.getX() == destX && view.getY() == destY) {
                kept[0] = view;
            } else {
                TileAnimations.slideTo(view, destX, destY, moveDuration,
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (kept[0] != null) {
                                    removeViewInLayout(kept[0]);
                                    recycleView(kept[0]);
                                    kept[0] = null;
                                }
                                removeViewInLayout(view);
                                recycleView(view);
                            }
                        });
            }
        }

        final TextView view = createTile(destValue, row, column);
        tileViews[row][column] = view;
        addView(view, new TileLayoutParams(row, column));
        TileAnimations.scaleIn(view, spawnDuration, spawnDelay, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                computeTileRect(row, column, tileRect);
                invalidateRect(tileRect);
            }
        });
    }

    /**
     * @return The current size of the small tile borders.
     */
    public final float getBorderSize() {
        return borderSize;
    }

    /**
     * Sets the size of the small tile borders.
     */
    public final void setBorderSize(float size) {
        borderSize = size;
    }

    /**
     * @return The current height of a tile in the grid.
     */
    public final int getTileHeight() {
        return tileHeight;
    }

    /**
     * Sets the tile height.
     */
    public final void setTileHeight(int height) {
        tileHeight = height;
    }

    /**
     * @return The current width of a tile in the grid.
     */
    public final int getTileWidth() {
        return tileWidth;
    }

    /**
     * Sets the tile width.
     */
    public final void setTileWidth(int width) {
        tileWidth = width;
    }

    /**
     * Updates {@code outRect} to be the dimensions of the tile at row, col in the grid.
     */
    public final void computeTileRect(int r, int c, RectF outRect) {
        final int tileWidth = this.tileWidth;
        final int tileHeight = this.tileHeight;
        outRect.left = (float) Math.floor(c * tileWidth + (c + 1) * borderSize + getPaddingLeft());
        outRect.top = (float) Math.floor(r * tileHeight + (r + 1) * borderSize + getPaddingTop());
        outRect.right = (float) Math.ceil(outRect.left + tileWidth);
        outRect.bottom = (float) Math.ceil(outRect.top + tileHeight);

        // Hexagonal board: centre the shorter rows and let the rows overlap vertically
        if (this.grid.isEnabled()) {
            float hexTextureWidth = borderSize * (this.rowCount + 1) + tileWidth * this.rowCount;
            float shift = 0f;
            switch (r) {
                case 0:
                case 4:
                    shift = (hexTextureWidth - 3f * tileWidth - 4f * borderSize) / 2;
                    break;
                case 1:
                case 3:
                    shift = (hexTextureWidth - 4f * tileWidth - 5f * borderSize) / 2;
                    break;
            }
            outRect.left += shift;
            outRect.right += shift;

            outRect.top -= r * (0.25 * tileHeight);
            outRect.bottom -= r * (0.25 * tileHeight);
        }
    }

    /**
     * Clears the tile view grid, removing the tile views from the view hierarchy.
     */
    public final void clearTiles() {
        removeAllViews();
        //noinspection ConstantConditions
        for (int i = 0; i != columnCount; ++i) {
            for (int j = 0; j != rowCount; ++j) {
                tileViews[i][j] = null;
                tileColors[i][j] = emptyColor;
            }
        }
    }

    /**
     * Moves the tile view at one grid position to another, empty grid position.
     */
    public final void moveTile(int from_row, int from_col, int to_row, int to_col) {
        if (tileViews[to_row][to_col] != null)
            throw new IllegalStateException(Strings.decrypt("") + to_row + Strings.decrypt("") + to_col + Strings.decrypt(""));

        final TextView view = tileViews[from_row][from_col];
        if (view == null)
            throw new IllegalStateException(Strings.decrypt("") + from_row + Strings.decrypt("") + from_col + "]");
        tileViews[from_row][from_col] = null;
        tileViews[to_row][to_col] = view;
        computeTileRect(to_row, to_col, tileRect);
        TileAnimations.moveTo(view, tileRect.left, tileRect.top, moveDuration);
    }

    /**
     * Draws the grid of tiles.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //noinspection ConstantConditions
        for (int row = 0; row < columnCount; ++row) {
            for (int col = 0; col < rowCount; ++col) {
                if (grid.isEnabled()) {
                    if (row == 0 && col > 2 ||
                            row == 1 && col > 3 ||
                            row == 3 && col > 3 ||
                            row == 4 && col > 2) {
                        continue;
                    }
                }
                if (colorTiles) {
                    //noinspection ConstantConditions
                    paint.setColor(tileColors[row][col]);
                }
                computeTileRect(row, col, tileRect);
                if (this.grid.isEnabled()) {
                    final int count = canvas.save();
                    canvas.translate(tileRect.left, tileRect.top);
                    hexShape.draw(canvas, paint);
                    canvas.restoreToCount(count);
                } else {
                    canvas.drawRoundRect(tileRect, cornerRadius, cornerRadius, paint);
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            //noinspection ConstantConditions
            TileLayoutParams lp = (TileLayoutParams) child.getLayoutParams();

            int pr = lp.getRow();
            int pc = lp.getColumn();
            layoutTile(child, pr, pc);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // First, try to find the largest size we can fit in
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (this.grid.isEnabled()) {
            if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
                height = heightFromWidth(width);
            } else if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
                width = widthFromHeight(height);
            }
            width = Math.min(width, maxWidth);
            height = Math.min(height, maxHeight);

            int zoomWidth = widthFromHeight(height);
            int zoomHeight = heightFromWidth(width);
            if (zoomHeight <= height) {
                // Width is the limiting factor
                height = zoomHeight;
            } else {
                // Height is the limiting factor
                width = zoomWidth;
            }
        } else {
            if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
                height = width;
            } else if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
                width = height;
            }
            width = Math.min(width, maxWidth);
            height = Math.min(height, maxHeight);
            height = Math.min(width, height);
            width = height;
        }
        setMeasuredDimension(width, height);

        // Now measure the tiles using specs that will give us the tile size we want

        // [grid size] total pixel side (here I measure a side, not the diagonal)
        // r*d1 + (r+1)*d2 = [grid size] // r is rows count, d1 - is tile length, d2 - is a doublespacing.
        // d1 = 13 * d2 ==> 13* d2 * r + (r+1) * d2 = [grid size] ==>
        //d2 = ([grid size] / ((r + 1) + 13 * r)) ==> d1 = ([grid size] / ((r + 1) + 13 * r)) * 13
        final int hlen = width;
        final int vlen = height;
        final float pl = getPaddingLeft() + getPaddingRight();
        final float pt = getPaddingTop() + getPaddingBottom();
        final float ahlen = hlen - pl;
        final float avlen = vlen - pt;
        float tile_length_default = 13;
        final float tileWidth;
        final float tileHeight;
        if (this.grid.isEnabled()) {
            // Hexagons: the spacing follows from the width alone
            borderSize = ahlen * 1 / (tile_length_default * rowCount + rowCount + 1);
            tileWidth = tile_length_default * borderSize;
            tileHeight = sizeFromHexWidth(tileWidth);
            hexShape.resize(tileWidth, tileHeight);
        } else {
            //noinspection ConstantConditions
            final float border_size = Math.min(ahlen, avlen) * 1 / (tile_length_default * rowCount + rowCount + 1);
            borderSize = border_size;
            tileHeight = border_size * tile_length_default;
            tileWidth = border_size * tile_length_default;
        }
        this.tileWidth = (int) tileWidth;
        this.tileHeight = (int) tileHeight;

        final int count = getChildCount();
        final int wcs = MeasureSpec.makeMeasureSpec(MathKt.roundToInt(tileWidth), MeasureSpec.EXACTLY);
        final int hcs = MeasureSpec.makeMeasureSpec(MathKt.roundToInt(tileHeight), MeasureSpec.EXACTLY);
        for (int i = 0; i < count; ++i) {
            View w = getChildAt(i);
            if (w != null)
                w.measure(wcs, hcs);
        }
    }

    /**
     * Sets the text color of the tile views.
     *
     * @param textColor The color of the text to assign to the tile views.
     */
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        //noinspection ConstantConditions
        for (int i = 0; i < tileViews.length; ++i) {
            for (int j = 0; j < tileViews[i].length; ++j) {
                if (tileViews[i][j] != null) {
                    tileViews[i][j].setTextColor(this.textColor);
                }
            }
        }
    }

    public boolean reversedNumbering;

    public final TextView createTile(int value, int r, int c) {
        final int colorId = reversedNumbering ? grid.getScoreAt(value) : grid.getValueAt(value);

        ArrayList<TextView> pool = viewPool.get(value);
        TextView l;
        if (pool == null || pool.isEmpty()) {
            AutofitTextView autofit = new AutofitTextView(getContext());
            l = autofit;
            {
                l.setMaxLines(1);
                l.setGravity(Gravity.CENTER);
                l.setBackgroundResource(R.drawable.tile_bg);
                l.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            autofit.applyTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            l.setTextColor(textColor);
            l.setText(String.valueOf(value));

            int resolveColor = ColorUtilsKt.resolveColor(getContext(), colorId);
            if (grid.isEnabled()) {
                ShapeDrawable coloredHex = new ShapeDrawable(new HexagonShape());
                {
                    Paint paint = coloredHex.getPaint();
                    paint.setColor(resolveColor);
                }
                l.setBackground(coloredHex);
            } else {
                GradientDrawable bg = (GradientDrawable) l.getBackground().mutate();
                bg.setColor(resolveColor);
            }
        } else {
            l = pool.remove(pool.size() - 1);
            l.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            l.setTextColor(textColor);
            l.setTranslationX(0);
            l.setTranslationY(0);
            l.setAlpha(1f);
            l.setScaleX(1f);
            l.setScaleY(1f);
        }
        return l;
    }

    public final void removeTile(int value, int r, int c, boolean animate, Animator.AnimatorListener aml) {
        //noinspection ConstantConditions
        final TextView view = tileViews[r][c];
        ViewPropertyAnimator vpa;
        if (view == null)
            throw new NullPointerException(Strings.decrypt("") + new Point(r, c));
        else {
            tileViews[r][c] = null;
            vpa = view.animate();
            if (vpa != null)
                vpa.cancel();
        }

        if (animate)
            TileAnimations.fadeOut(view, moveDuration, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    removeViewInLayout(view);
                    recycleView(view);
                    if (aml != null)
                        aml.onAnimationEnd(animation);
                }
            });
        else {
            removeViewInLayout(view);
            recycleView(view);
        }
    }

    public final void spawnTile(int value, int r, int c, boolean animate, Animator.AnimatorListener aml) {
        if (tileViews[r][c] != null)
            throw new IllegalStateException(Strings.decrypt("") + r + Strings.decrypt("") + c + Strings.decrypt(""));

        final TextView view = createTile(value, r, c);
        tileViews[r][c] = view;
        addView(view, new TileLayoutParams(r, c));

        if (animate)
            TileAnimations.fadeIn(view, spawnDuration, aml);
    }

    public final void recycleView(TextView tile) {
        int value = Integer.parseInt(tile.getText().toString());
        ArrayList<TextView> pool = viewPool.get(value);
        if (pool == null) {
            pool = new ArrayList<>();
            viewPool.put(value, pool);
        }
        //noinspection ConstantConditions
        if (pool.size() < grid.getWeightAt(value))
            pool.add(tile);
    }

    @Override
    public String toString() {
        int[] xy = new int[2];
        getLocationInWindow(xy);
        return String.format(Locale.US, Strings.decrypt(""),
                GridTileLayout.class.getSimpleName(), getLeft(), getTop(), getRight(), getBottom(),
                xy[0], xy[1], grid.getName());
    }
}
