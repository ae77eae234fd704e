// Stand-in for simple-tag-imageview's SimpleTagImageView (net.wujingchao), which no registry serves: an
// ImageView that draws a band across its top-left corner holding the tag text. A tag width of 0 or
// no text draws no band.
package net.wujingchao.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleTagImageView extends ImageView {

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float corner;
    private float tagWidth;
    private String tagText;

    public SimpleTagImageView(Context context) {
        this(context, null);
    }

    public SimpleTagImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Tag attributes set in layout XML are not read here, so corner, width and colour start from
     * the fixed values below; the library's own view reads them from attrs.
     */
    public SimpleTagImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        corner = 20 * density;
        tagWidth = 20 * density;
        bandPaint.setColor(0x9f27cdc0);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Width of the band in dp. */
    public void setTagWidth(int dp) {
        tagWidth = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setTagText(String text) {
        tagText = text;
        invalidate();
    }

    public void setTagBackgroundColor(int color) {
        bandPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tagWidth <= 0 || tagText == null || tagText.isEmpty()) {
            return;
        }
        // The band is only ever drawn at the top-left corner, while the library's view can also
        // place it at the other corners.
        path.reset();
        path.moveTo(0, corner);
        path.lineTo(corner, 0);
        path.lineTo(corner + tagWidth, 0);
        path.lineTo(0, corner + tagWidth);
        path.close();
        canvas.drawPath(path, bandPaint);

        float middle = corner + tagWidth / 2;
        path.reset();
        path.moveTo(0, middle);
        path.lineTo(middle, 0);
        textPaint.setTextSize(tagWidth * 0.6f);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float hOffset = (float) (middle * Math.sqrt(2) / 2);
        canvas.drawTextOnPath(tagText, path, hOffset, -(metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
