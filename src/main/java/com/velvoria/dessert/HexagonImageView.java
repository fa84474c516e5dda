/*
 * Draws its image clipped to a hexagon with one vertex at the top and one at the bottom, with a
 * shadowed border hexagon behind it. onMeasure sizes the view and takes radius from the height
 * less the border; updatePath then rebuilds both hexagon paths from that radius. onDraw scales the
 * current bitmap to the canvas, paints the outer path with the border paint and fills the inner
 * path with a shader of the image. The drawable has to be a BitmapDrawable, because updateBitmap
 * casts to that type.
 */
package com.velvoria.dessert;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class HexagonImageView extends ImageView {
	public HexagonImageView(Context context) {
		super(context);
		initPaints();
	}

	public HexagonImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	public HexagonImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}

	/**
	 * Width in pixels. setBorderWidth does not rebuild the paths, so a new width shows only after
	 * the next measure.
	 */
	private int borderWidth = 5; // Default border width
	private Paint bitmapPaint;
	private Paint borderPaint;
	private Bitmap bitmap;
	private BitmapShader bitmapShader;
	private int innerWidth, innerHeight;
	private float radius;
	private Path innerPath, outerPath;

	private int measureWidth(int measureSpec) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		// Without an exact spec this keeps the size ImageView measured from its drawable.
		return specMode == MeasureSpec.EXACTLY ? specSize : getMeasuredWidth();
	}

	private int measureHeight(int measureSpecHeight, int measureSpecWidth) {
		int specMode = MeasureSpec.getMode(measureSpecHeight);
		int specSize = MeasureSpec.getSize(measureSpecHeight);

		return specMode == MeasureSpec.EXACTLY ? specSize : getMeasuredHeight();
	}

	private void initPaints() {
		bitmapPaint = new Paint();
		bitmapPaint.setAntiAlias(true);

		borderPaint = new Paint();
		setBorderColor(Color.WHITE);
		borderPaint.setAntiAlias(true);

		this.setLayerType(View.LAYER_TYPE_SOFTWARE, borderPaint);
		// The shadow has blur radius 4 and is offset one pixel right and one down, so it darkens
		// the lower right edge of the border hexagon.
		borderPaint.setShadowLayer(4.0f, 1.0f, 1.0f, Color.BLACK);

		innerPath = new Path();
		outerPath = new Path();
	}

	/**
	 * Each hexagon is drawn from its circumradius side. Vertices lie straight above and below the
	 * centre at distance side, and the others at ±side·√3/2 across and ±side/2 up or down. For
	 * radius 50 and border 5 the outer offsets are about 43.3 and 25; the inner hexagon uses side
	 * 45, giving about 39.0 and 22.5. The centre is shifted by borderWidth because innerWidth and
	 * innerHeight leave out the border on both sides.
	 */
	private void updatePath() {
		float side = radius;

		float xOffset = (float) (side * Math.sqrt(3) / 2);	// precalculations
		float yOffset = radius / 2;
		float xCenter = innerWidth / 2 + borderWidth;
		float yCenter = innerHeight / 2 + borderWidth;

		// Outerpath for outer hexagon
		outerPath.reset();
		outerPath.moveTo(xCenter, yCenter + side);
		outerPath.lineTo(xCenter - xOffset, yCenter + yOffset);
		outerPath.lineTo(xCenter - xOffset, yCenter - yOffset);
		outerPath.lineTo(xCenter, yCenter - side);
		outerPath.lineTo(xCenter + xOffset, yCenter - yOffset);
		outerPath.lineTo(xCenter + xOffset, yCenter + yOffset);
		outerPath.moveTo(xCenter, yCenter + side);
		// End outer path

		// Inner path for mask for original image
		side = radius - borderWidth;
		xOffset = (float) (side * Math.sqrt(3) / 2);	// precalculations
		yOffset = side / 2;

		innerPath.reset();
		innerPath.moveTo(xCenter, yCenter + side);
		innerPath.lineTo(xCenter - xOffset, yCenter + yOffset);
		innerPath.lineTo(xCenter - xOffset, yCenter - yOffset);
		innerPath.lineTo(xCenter, yCenter - side);
		innerPath.lineTo(xCenter + xOffset, yCenter - yOffset);
		innerPath.lineTo(xCenter + xOffset, yCenter + yOffset);
		innerPath.moveTo(xCenter, yCenter + side);
		// End inner path

		invalidate();
	}

	/**
	 * When the drawable is null the last bitmap is kept. Any drawable that is not a BitmapDrawable
	 * makes the cast throw ClassCastException.
	 */
	private void updateBitmap() {
		Drawable drawable = getDrawable();

		if (drawable != null) {
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		}
	}

	/**
	 * super.onDraw first draws the image normally, then CLEAR wipes the canvas so that only the
	 * hexagons remain. The bitmap is rescaled to the whole canvas on every frame, so the image is
	 * stretched to the view's size and the inner path shows the middle of it through the shader.
	 */
	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		updateBitmap();
		if (bitmap != null) {
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

			bitmapShader = new BitmapShader(Bitmap.createScaledBitmap(bitmap, canvas.getWidth(),
					canvas.getHeight(), true), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			bitmapPaint.setShader(bitmapShader);

			canvas.drawPath(outerPath, borderPaint);
			canvas.drawPath(innerPath, bitmapPaint);
			canvas.clipPath(innerPath, Region.Op.DIFFERENCE);
		}
	}

	/**
	 * The radius depends on the height only. A 110 px tall view with border 5 gets radius 50, and
	 * its vertices sit at y 5 and y 105, five pixels in from each edge. A view narrower than about
	 * 1.73 times the radius plus the borders cuts off the side vertices.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int r_width = measureWidth(widthMeasureSpec);
		int r_height = measureHeight(heightMeasureSpec, widthMeasureSpec);

		innerWidth = r_width - borderWidth * 2;
		innerHeight = r_height - borderWidth * 2;

		radius = (r_height / 2) - borderWidth; // Provides padding that the border has on the top and bottom
		updatePath();

		setMeasuredDimension(r_width, r_height);
	}

	public void setBorderColor(int borderColor) {
		if (borderPaint != null)
			borderPaint.setColor(borderColor);
		invalidate();
	}

	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
		invalidate();
	}

	/**
	 * This radius holds only until the next onMeasure, which works it out again from the height.
	 */
	public void setRadius(float r) {
		this.radius = r;
		updatePath();
		invalidate();
	}
}
