/*
 * Outlined text view: each draw paints the text once as a stroke in the outline color, then once
 * as a fill in the text color with its shadow, both in an asset typeface. Outline and shadow
 * settings come from the TextViewOutline XML attributes, and setStroke recolors the outline from a
 * difficulty code. Unlike the button variant, it keeps no saved copy of the styling.
 */
package com.fenverix.sudoku.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenverix.sudoku.R;

import unnamed.Attributes;

	@SuppressLint("AppCompatCustomView")
	public class CoustomTextView extends TextView
	{
		public int outlineSize;
		public int outlineColor;
		public int textColor;
		public int shadowColor;
		public float shadowDx;
		public float shadowDy;
		public float shadowRadius;

		public CoustomTextView(Context context, AttributeSet attrs)
		{
			super(context, attrs);
			this.setAttributes(attrs);
		}

		private void setAttributes(AttributeSet attrs)
		{
			this.outlineSize = 0;
			this.outlineColor = 0;
			// Takes the layout's text color before any stroke pass replaces the paint color.
			this.textColor = this.getCurrentTextColor();
			if (attrs!=null)
			{
				TypedArray a = getContext().obtainStyledAttributes(attrs, Attributes.TextViewOutline);

				if (a.hasValue(R.styleable.TextViewOutline_outlineSize))
				{
					// The pixel dimension is truncated to an int, so 3.5px becomes 3.
					this.outlineSize=(int)a.getDimension(R.styleable.TextViewOutline_outlineSize,0);
				}
				if (a.hasValue(R.styleable.TextViewOutline_outlineColor))
				{
					this.outlineColor=a.getColor(R.styleable.TextViewOutline_outlineColor,0);
				}
				// Any one shadow attribute being present causes all four to be read, with absent
				// ones defaulting to 0.
				if (a.hasValue(R.styleable.TextViewOutline_android_shadowRadius) ||
						a.hasValue(R.styleable.TextViewOutline_android_shadowDx) ||
						a.hasValue(R.styleable.TextViewOutline_android_shadowDy) ||
						a.hasValue(R.styleable.TextViewOutline_android_shadowColor))
				{
					this.shadowRadius=a.getFloat(R.styleable.TextViewOutline_android_shadowRadius,0);
					this.shadowDx=a.getFloat(R.styleable.TextViewOutline_android_shadowDx,0);
					this.shadowDy=a.getFloat(R.styleable.TextViewOutline_android_shadowDy,0);
					this.shadowColor=a.getColor(R.styleable.TextViewOutline_android_shadowColor,0);
				}

				// don't forget this
				a.recycle();
			}
		}

		public void applyOutline()
		{
			Paint paint = getPaint();
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(this.outlineSize);
			paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
					"iciel_cadena.ttf"));
			// super.setTextColor keeps the textColor field holding the fill color while the paint
			// draws the outline.
			super.setTextColor(this.outlineColor);
			super.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
		}

		@Override
		public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
		{
			// Applies the asset typeface before measuring, so layout size is computed with the
			// font that will be drawn.
			this.applyOutline();
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

		/**
		 * Change the color of the text outline
		 * @param color int
		 */
		public void setOutlineColor(int color)
		{
			// Stored only; the change shows after the next redraw, because nothing here
			// invalidates.
			this.outlineColor=color;
		}

		/**
		 * Change the size of the text outline
		 * @param size int
		 */
		public void setOutlineSize(int size)
		{
			this.outlineSize=size;
		}

		@Override
		public void setTextColor(int color) {
			// The value becomes the fill color of the second draw pass.
			super.setTextColor(color);
			this.textColor = color;
		}

		/**
		 * Sets white text with an outline picked by code: 2 is easy, 3 is normal, 4 is hard, and
		 * any other value, such as 1 or 5, is beginner.
		 */
		public void setStroke(int difficulty) {
			this.textColor=getResources().getColor(R.color.white);
			this.outlineColor=
					getResources().getColor(
							difficulty == 2 ?
									R.color.sd_easy :
									(difficulty == 3 ?
											R.color.sd_normal :
											(difficulty == 4 ?
													R.color.sd_hard :
													R.color.sd_beginner
											)
									)
					);
			this.invalidate();
		}

		@Override
		public void onDraw(Canvas canvas)
		{
			// The outline is drawn first so the later fill covers its inner half.
			this.applyOutline();
			// draw outline
			super.onDraw(canvas);

			// draw text
			Paint paint = getPaint();
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(0);

			paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
					"iciel_cadena.ttf"));
			// The shadow is applied only to the fill pass; applyOutline clears it for the stroke.
			super.setTextColor(this.textColor);
			super.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
			super.onDraw(canvas);
		}

	}
