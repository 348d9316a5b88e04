/*
 * Draws button text twice per frame to give it an outline: first as a stroke in the outline color
 * with no shadow, then as a fill in the text color with the configured shadow on top. Outline
 * size, outline color and shadow come from the TextViewOutline XML attributes and are copied into
 * saved fields at construction. setActive uses those saved fields to switch between the styled
 * look and a flat greyed look. Both draw passes and measurement load the same asset typeface.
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
import android.widget.Button;

import com.fenverix.sudoku.R;

import unnamed.Attributes;

	@SuppressLint("AppCompatCustomView")
	public class CoustomButton extends Button
	{
		/**
		 * These are the current drawing values; onDraw reads them every frame, so a change shows
		 * after the next invalidate.
		 */
		public int outlineSize;
		public int outlineColor;
		public int textColor;
		public int shadowColor;
		public float shadowDx;
		public float shadowDy;
		public float shadowRadius;

		public CoustomButton(Context context, AttributeSet attrs)
		{
			super(context, attrs);
			this.setAttributes(attrs);
		}

		private void setAttributes(AttributeSet attrs)
		{
			this.outlineSize = 0;
			this.outlineColor = 0;
			// Captures the layout's text color before any outline pass overwrites the paint color.
			this.textColor = this.getCurrentTextColor();
			if (attrs!=null)
			{
				TypedArray a = getContext().obtainStyledAttributes(attrs, Attributes.TextViewOutline);

				// Without attrs the outline size and color stay 0, so no outline is visible.
				if (a.hasValue(R.styleable.TextViewOutline_outlineSize))
				{
					// getDimension returns pixels and the cast truncates, so a 2.6px outline
					// becomes 2.
					this.outlineSize=(int)a.getDimension(R.styleable.TextViewOutline_outlineSize,0);
				}
				if (a.hasValue(R.styleable.TextViewOutline_outlineColor))
				{
					this.outlineColor=a.getColor(R.styleable.TextViewOutline_outlineColor,0);
				}
				// If any one of the four shadow attributes is set, all four are read, and missing
				// ones take 0.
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
				// This snapshot of the XML styling is what setActive(true) restores; with null
				// attrs these fields stay at 0.
				this.savedOutlineSize=this.outlineSize;
				this.savedOutlineColor=this.outlineColor;
				this.savedTextColor=this.textColor;
				this.savedShadowRadius=this.shadowRadius;
				this.savedShadowDx=this.shadowDx;
				this.savedShadowDy=this.shadowDy;
				this.savedShadowColor=this.shadowColor;

				// don't forget this
				a.recycle();
			}
		}

		public final void applyOutline()
		{
			// Sets up the stroke pass. It calls super.setTextColor so the override below does not
			// overwrite textColor with the outline color.
			Paint paint = getPaint();
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(this.outlineSize);
			paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
					"iciel_cadena.ttf"));
			super.setTextColor(this.outlineColor);
			super.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
		}

		@Override
		public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
		{
			// Puts the asset typeface on the paint before measuring, so the size is computed with
			// the font that onDraw uses.
			this.applyOutline();
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

		/**
		 * Change the color of the text outline
		 * @param color int
		 */
		public void setOutlineColor(int color)
		{
			// Only stores the value; nothing here invalidates, so the change shows on the next
			// draw.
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
			// Records the color as the fill color for the second draw pass; internal calls use
			// super.setTextColor so they leave this field alone.
			super.setTextColor(color);
			this.textColor = color;
		}

		public int savedOutlineSize;
		public int savedOutlineColor;
		public int savedTextColor;
		public int savedShadowColor;
		public float savedShadowDx;
		public float savedShadowDy;
		public float savedShadowRadius;

		/**
		 * Inactive clears outline and shadow to transparent and uses the tv3 color for text.
		 * Active copies back the saved XML values, so a color set later through setTextColor is
		 * not what comes back.
		 */
		public void setActive(boolean active) {
			if (active) {
				this.outlineSize=this.savedOutlineSize;
				this.outlineColor=this.savedOutlineColor;
				this.textColor=this.savedTextColor;
				this.shadowRadius=this.savedShadowRadius;
				this.shadowDx=this.savedShadowDx;
				this.shadowDy=this.savedShadowDy;
				this.shadowColor=this.savedShadowColor;
			} else {
				this.outlineColor=Color.TRANSPARENT;
				this.shadowColor=Color.TRANSPARENT;
				this.textColor=getResources().getColor(R.color.tv3);
				this.shadowRadius=0;
				this.shadowDx=0;
				this.shadowDy=0;
				this.outlineSize=0;
			}
			this.invalidate();
		}

		@Override
		public void onDraw(Canvas canvas)
		{
			// Stroke pass: the outline is drawn first so the fill drawn afterward covers the inner
			// half of the stroke, leaving only the outer edge visible.
			this.applyOutline();
			// draw outline
			super.onDraw(canvas);

			// draw text
			Paint paint = getPaint();
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(0);

			paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
					"iciel_cadena.ttf"));
			// Fill pass in the stored text color; the shadow is restored only for this pass, so
			// the outline casts none.
			super.setTextColor(this.textColor);
			super.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
			super.onDraw(canvas);
		}

	}
