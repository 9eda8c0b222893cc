// Stand-in for the canvas wrapper (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Draws on a view: Initialize paints the view's current background into a mutable bitmap of the
 * view's size and makes that bitmap the background, so the view looks the same and later drawing
 * shows on it. Text sizes are in sp.
 */
public class CanvasWrapper extends AbsObjectWrapper<Canvas> {
    private View view;

    /** Draws on the view (a View passed as Object). */
    public void Initialize(Object target) {
        view = (View) target;
        int width = Math.max(1, size(view.getLayoutParams() != null ? view.getLayoutParams().width : -1, view.getWidth()));
        int height = Math.max(1, size(view.getLayoutParams() != null ? view.getLayoutParams().height : -1, view.getHeight()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        setObject(canvas);
    }

    private static int size(int fromParams, int laidOut) {
        return fromParams >= 0 ? fromParams : laidOut;
    }

    /** Draws the rectangle filled, or its outline with the given stroke width. */
    public void DrawRect(Rect rect, int color, boolean filled, int strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        getObject().drawRect(rect, paint);
        view.invalidate();
    }

    /** Draws the text with its baseline at y, aligned at x as given. */
    public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color,
            Paint.Align align) {
        Paint paint = textPaint(typeface, textSize);
        paint.setColor(color);
        paint.setTextAlign(align);
        getObject().drawText(text, x, y, paint);
        view.invalidate();
    }

    /** Width in pixels of the text drawn at the size in sp. */
    public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
        return textPaint(typeface, textSize).measureText(text);
    }

    /** Height in pixels of the text's bounds drawn at the size in sp. */
    public float MeasureStringHeight(String text, Typeface typeface, float textSize) {
        Rect bounds = new Rect();
        textPaint(typeface, textSize).getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    private static Paint textPaint(Typeface typeface, float textSize) {
        DisplayMetrics metrics = BA.applicationContext.getResources().getDisplayMetrics();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, metrics));
        return paint;
    }

    /** Holds a bitmap. */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {

        /** Decodes the image file (dir may be File.getDirAssets()). */
        public void Initialize(String dir, String fileName) {
            try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null)
                    throw new IOException("Cannot decode image: " + fileName);
                setObject(bitmap);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Holds a rectangle. */
    public static class RectWrapper extends AbsObjectWrapper<Rect> {

        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }
}
