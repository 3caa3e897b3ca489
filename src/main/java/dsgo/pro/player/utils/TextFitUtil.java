/*
 * Picks the largest text size that lets a TextView's text fit inside its padded bounds, and falls
 * back to ellipsizing at the smallest size when none fits. The work is posted to the view so it
 * runs after layout has given the view a width and height. It then steps the size down from maxSp
 * to minSp and measures each candidate with a StaticLayout built from a copy of the view's paint,
 * alignment, padding flag and line spacing. The chosen size is applied in the caller's unit, and
 * the line limit and ellipsizing are set according to whether the text fit.
 */
package dsgo.pro.player.utils;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class TextFitUtil {

    public  static void fitTextToBoundsOrEllipsize(
            final TextView tv,
            final float minSp,
            final float maxSp,
            final float stepSp,
            final int unit
    ) {
        // Posting defers the measurement until after the pending layout pass; run earlier, the
        // width and height would still be 0.
        tv.post(() -> {
            // bounds
            int availWidth  = tv.getWidth()  - tv.getPaddingLeft() - tv.getPaddingRight();
            int availHeight = tv.getHeight() - tv.getPaddingTop()  - tv.getPaddingBottom();
            // Views that are unmeasured or filled by padding are left untouched, including their
            // current text size.
            if (availWidth <= 0 || availHeight <= 0) return;

            CharSequence text = tv.getText();
            if (text == null) return;

            // Starts at minSp, so the smallest size is applied when no candidate fits.
            float bestSp = minSp;
            boolean fits = false;

            // stepSp must be positive for the loop to end; with max 30, min 12 and step 2 the
            // sizes tried are 30, 28, and so on down to 12.
            for (float size = maxSp; size >= minSp; size -= stepSp) {
                // The sizes are converted with the passed TypedValue unit, so they are in whatever
                // unit the caller supplies.
                float pxSize = TypedValue.applyDimension(unit, size, tv.getResources().getDisplayMetrics());

                // PAINT с размером и всеми атрибутами
                TextPaint paint = new TextPaint(tv.getPaint());
                paint.setTextSize(pxSize);

                // текущее выравнивание
                final int textAlignment = tv.getTextAlignment();
                Layout.Alignment alignment;
                switch (textAlignment) {
                    case View.TEXT_ALIGNMENT_CENTER:
                        alignment = Layout.Alignment.ALIGN_CENTER;
                        break;
                    // Center and end alignments map to layout alignments; everything else,
                    // including start alignment and gravity-based alignment, falls back to
                    // ALIGN_NORMAL.
                    case View.TEXT_ALIGNMENT_TEXT_END:
                    case View.TEXT_ALIGNMENT_VIEW_END:
                        alignment = Layout.Alignment.ALIGN_OPPOSITE;
                        break;
                    default:
                        alignment = Layout.Alignment.ALIGN_NORMAL;
                }

                StaticLayout layout = StaticLayout.Builder.obtain(
                                text, 0, text.length(), paint, availWidth)
                        .setAlignment(alignment)
                        .setIncludePad(tv.getIncludeFontPadding())
                        .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                        .build();

                // Sizes are tried largest first, so the first one whose laid-out height fits is
                // the largest that fits.
                if (layout.getHeight() <= availHeight) {
                    bestSp = size;
                    fits = true;
                    break;
                }
            }

            tv.setTextSize(unit, bestSp);

            if (fits) {
                // When the text fits, limits left by an earlier non-fitting run are cleared.
                tv.setMaxLines(Integer.MAX_VALUE);
                tv.setEllipsize(null);
            } else {
                // The line count uses the line height at the newly applied size; 200 px available
                // with 48 px lines gives 4 lines. Both max calls keep the divisor and the result
                // at least 1.
                int lineH = Math.max(tv.getLineHeight(), 1);
                int maxLines = Math.max(1, availHeight / lineH);
                tv.setMaxLines(maxLines);
                tv.setEllipsize(TextUtils.TruncateAt.END);
            }
        });
    }
}
