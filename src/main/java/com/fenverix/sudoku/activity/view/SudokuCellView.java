/*
 * Draws one cell of the Sudoku board as its own view, which bindCell sizes and positions inside a
 * RelativeLayout. onDraw paints a background chosen by highlightType. It then draws either the
 * cell's pencil notes in a small grid or its value centered, using labels from the current
 * SymbolSet. Callers change the symbols and highlight type through setters, and the view uses them
 * on its next draw.
 */
package com.fenverix.sudoku.activity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenverix.sudoku.game.GameCell;

import unnamed.Attributes;
import unnamed.Fonts;
import unnamed.HighlightType;
import unnamed.SymbolSet;

public class SudokuCellView extends View {

	public SymbolSet symbols = SymbolSet.Default;
	public int highlightColor, relatedColor, selectColor, selectFadeColor, errorColor, lockedColor;
	public HighlightType highlightType = HighlightType.Default;
	public GameCell cell;
	public int row, col, cellWidth, cellHeight, gridSize, textColor;
	public RelativeLayout.LayoutParams layoutParams;

	public SudokuCellView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The six highlight colors are fixed RGB values set here.
		final TypedArray a = context.obtainStyledAttributes(attrs, Attributes.SudokuCellView);
		highlightColor = Color.rgb(250, 194, 202);
		relatedColor = Color.rgb(0, 74, 107);
		selectColor = Color.rgb(0, 121, 176);
		selectFadeColor = Color.rgb(0, 121, 176);
		errorColor = Color.rgb(2, 65, 92);
		lockedColor = Color.rgb(7, 122, 169);
		a.recycle();
	}

	public void bindCell(int cellWidth, int cellHeight, int row, int col, GameCell cell, int gridSize) {
		this.cell = cell;
		this.cellWidth = cellWidth;
		this.cellHeight = cellHeight;
		this.row = cell.row;
		this.col = cell.col;
		this.gridSize = gridSize;
		// Given digits draw white and entered ones green; onDraw recolors wrong entered values.
		this.textColor = cell.fixed ? Color.WHITE : Color.rgb(89, 217, 80);
		// The same LayoutParams object is reused on later calls, with only its size and margins
		// updated. Margins place the cell by grid position, so row 2 with height 100 gives
		// topMargin 200.
		if (layoutParams == null) {
			layoutParams = new RelativeLayout.LayoutParams(this.cellWidth, this.cellHeight);
		}
		layoutParams.width = this.cellWidth;
		layoutParams.height = this.cellHeight;
		layoutParams.topMargin = this.row * layoutParams.height;
		layoutParams.leftMargin = this.col * layoutParams.width;
		setLayoutParams(layoutParams);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint();
		// background depends on the highlight type
		switch (highlightType) {
			case Default:
				paint.setColor(Color.TRANSPARENT);
				break;
			case Related:
				paint.setColor(relatedColor);
				break;
			case SameValue:
				paint.setColor(highlightColor);
				break;
			// Selected first draws a solid box, and the shared drawBox below then lays the fade
			// color at alpha 100 over it. Locked draws its color twice.
			case Selected:
				paint.setColor(selectColor);
				drawBox(canvas, 3, 3, cellWidth - 3, cellHeight - 3, paint);
				paint.setColor(selectFadeColor);
				paint.setAlpha(100);
				break;
			case Error:
				paint.setColor(errorColor);
				break;
			case Locked:
				paint.setColor(lockedColor);
				drawBox(canvas, 3, 3, cellWidth - 3, cellHeight - 3, paint);
				break;
			default:
				paint.setColor(Color.TRANSPARENT);
		}
		// A wrong cell's background takes highlightColor whatever its highlight type.
		if (cell.wrong) {
			paint.setColor(highlightColor);
		}
		// Boxes are inset 3 pixels on each side, which leaves a gap between neighbouring cells.
		drawBox(canvas, 3, 3, cellWidth - 3, cellHeight - 3, paint);

		if (cell != null) {
			Paint textPaint = new Paint();
			textPaint.setColor(textColor);
			/**
			 * 绘制9个检查
			 */
			int boxSize = (int) Math.sqrt(gridSize);
			// boxSize is the side of the notes grid, 3 for a grid of 9; offset steps one note
			// column or row.
			int offset = boxSize + 1;
			// Value 0 marks an empty cell, so its notes are drawn instead of a digit.
			if (cell.value == 0) {
				int offsetX = boxSize;
				int offsetY = offset;
				boolean[] notes = cell.notes;
				// Notes form a boxSize by boxSize grid. Example with gridSize 9 and width 96: x = 8 * 3,
				// 7, 11 (24, 56, 88). offsetX wraps once it passes 12, and y = 7 * 4, 8, 12.
				for (int i = 0; i < notes.length; i++) {
					if (notes[i]) {
						textPaint.setColor(Color.rgb(204, 167, 167));
						textPaint.setTypeface(Typeface.SANS_SERIF);
						textPaint.setTextSize(cellWidth / 4);
						textPaint.setTypeface(Fonts.typeface);
						textPaint.setTextAlign(Paint.Align.RIGHT);
						// Note i uses label i, so notes.length must not exceed the number of
						// labels.
						String symbol = symbols.labels[i];
						canvas.drawText(symbol,
								cellWidth / (gridSize + boxSize) * offsetX,
								cellWidth / (gridSize + boxSize + 1) * offsetY,
								textPaint);
					}
					offsetX += offset;
					if (offsetX > gridSize + boxSize) {
						offsetY += offset;
						offsetX = boxSize;
					}
				}

				// Returning here means an empty cell never reaches labels[cell.value - 1] below.
				return;
			}

			textPaint.setColor(textColor);
			if (cell.fixed) {
				textPaint.setTypeface(Typeface.DEFAULT_BOLD);
			}
			if (cell.wrong && !cell.fixed) {
				textPaint.setColor(Color.rgb(254, 100, 152));
			}
			textPaint.setAntiAlias(true);
			// Text size is three quarters of the cell height. With height 96, the size is 72, x is
			// 48 and the baseline sits at 72.
			textPaint.setTextSize(Math.min(3 * cellHeight / 4, 3 * cellHeight / 4));
			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setTypeface(Fonts.typeface);
			// Values start at 1, so value 1 uses labels[0].
			String symbol = symbols.labels[cell.value - 1];
			canvas.drawText(symbol,
					cellHeight / 2,
					cellHeight / 2 + cellHeight / 4, textPaint);
		}
	}

	public void drawBox(Canvas canvas, int left, int top, int right, int bottom, Paint paint) {
		RectF rectF = new RectF(left, top, right, bottom);
		canvas.drawRect(rectF, paint);
	}

	/**
	 * Does not call super, so View's selected state never changes, and selection is shown only
	 * through highlightType.
	 */
	@Override
	public void setSelected(boolean selected) {
	}

	public int getCol() {
		return col;
	}

	public int getRow() {
		return row;
	}

	public GameCell getCell() {
		return cell;
	}

	public void setSymbols(SymbolSet symbols) {
		this.symbols = symbols;
	}

	/**
	 * Only stores the type, which takes effect on the next onDraw.
	 */
	public void setHighlightType(HighlightType highlightType) {
		this.highlightType = highlightType;
	}

}
