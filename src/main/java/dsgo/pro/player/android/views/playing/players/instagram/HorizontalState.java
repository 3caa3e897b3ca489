/*
 * Lays out a post in a horizontal frame by choosing one of fourteen ConstraintSets prepared up
 * front from the layout's constraints. The constructor builds base sets for caption, QR and plain
 * layouts, plus ratio and hidden-author variants, and registers each through addSet, keeping the
 * returned index. apply reads the post's options and media ratio, sizes the media frame, applies
 * the chosen set, then fills and fits the text and sets the theme, in that order. The static
 * builders each return a new set, while for9_16 and for4_3 adjust the set they are given.
 */
package dsgo.pro.player.android.views.playing.players.instagram;

import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import dsgo.pro.player.R;
import dsgo.pro.player.utils.TextFitUtil;
import dsgo.pro.player.utils.logging.Logger;

class HorizontalState extends StateBase {
    private final Logger logger = Logger.getForCurrentInstance(this);
    /**
     * Indexes returned by addSet: DESC sets are used when there is a caption, QR sets for a QR
     * code, NO_DESC sets for neither; the ratio tags mark ratio variants and NA marks
     * author-hidden variants.
     */
    private final int WITH_DESC;
    private final int WITH_DESC_NA;
    private final int WITH_DESC_9_16;
    private final int WITH_DESC_9_16_NA;
    private final int NO_DESC;
    private final int NO_DESC_NA;
    private final int NO_DESC_16_9;
    private final int NO_DESC_16_9_NA;
    private final int WITH_QR;
    private final int WITH_QR_NA;
    private final int WITH_QR_9_16;
    private final int WITH_QR_9_16_NA;
    private final int WITH_QR_4_3;
    private final int WITH_QR_4_3_NA;

    /**
     * The first four hidden-author variants get their base through get, so the base's addSet must
     * run first; the QR variants build a fresh withQr set each time instead. Every set clones the
     * layout as it stands now.
     */
    public HorizontalState(ConstraintLayout view) {
        WITH_DESC = addSet(withDesc(view));
        WITH_DESC_NA = addSet(hideAuthor(get(WITH_DESC), true));
        WITH_DESC_9_16 = addSet(for9_16(withDesc(view)));
        WITH_DESC_9_16_NA = addSet(hideAuthor(get(WITH_DESC_9_16), true));
        NO_DESC = addSet(noDesc(view));
        NO_DESC_NA = addSet(hideAuthor(get(NO_DESC), true));
        NO_DESC_16_9 = addSet(noDesc_16_9(view));
        NO_DESC_16_9_NA = addSet(noDesc_16_9_na(view));
        WITH_QR = addSet(withQr(view));
        WITH_QR_NA = addSet(hideAuthor(withQr(view), true));
        WITH_QR_9_16 = addSet(for9_16(withQr(view)));
        WITH_QR_9_16_NA = addSet(hideAuthor(for9_16(withQr(view)), true));
        WITH_QR_4_3 = addSet(for4_3(withQr(view)));
        WITH_QR_4_3_NA = addSet(hideAuthor(for4_3(withQr(view)), true));
    }

    @Override
    public void apply(ConstraintLayout view, Post post, boolean isImage, float hwRatio) {
        // With fixed height, the frame takes its height from the MATCH_CONSTRAINT parent anchors
        // in each set and derives its width from the aspect ratio set below.
        post._mediaView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
        // A caption counts only in caption mode and when non-empty; InstagramOptions turns a
        // "null" caption into empty text, so that case falls through to the plain layouts.
        boolean hasCaption = post._data.options().extraContent() == InstagramOptions.EXTRA_CONTENT_CAPTION &&
                (post._data.options().caption() != null) && !post._data.options().caption().isEmpty();
        boolean hasQR = post._data.options().extraContent() == InstagramOptions.EXTRA_CONTENT_QR;
        // Stays true for plain layouts and for both 16:9 layouts, which ignore caption and QR;
        // only caption or QR layouts clear it.
        boolean defaultTheme = true;
        logger.debug("applyData isImage= %b  hwRatio = %f", isImage, hwRatio);
        // Videos always take this branch, as do images whose ratio is exactly 9/16; the ratio is
        // floored at 9/16, e.g. 0.5 becomes 0.5625 while 0.7 is kept.
        if (!isImage || hwRatio == 9.f / 16.f) {
            post._mediaView.setAspectRatio(Math.max(hwRatio, 9.f / 16.f));
            if (hasCaption) {
                if (post._data.options().showAuthor()) {
                    applySet(view, WITH_DESC_9_16);
                } else {
                    applySet(view, WITH_DESC_9_16_NA);
                }
                defaultTheme = false;
            } else if (!hasQR) {
                if (post._data.options().showAuthor()) {
                    applySet(view, NO_DESC);
                } else {
                    applySet(view, NO_DESC_NA);
                }
            } else {
                if (post._data.options().showAuthor()) {
                    applySet(view, WITH_QR_9_16);
                } else {
                    applySet(view, WITH_QR_9_16_NA);
                }
                defaultTheme = false;
            }
        } else {
            // Ratios of 1.5 and above are floored at 16/9, so 1.6 is raised to about 1.78; caption
            // and QR settings are not used here.
            if (hwRatio >= 1.5d) {
                post._mediaView.setAspectRatio(Math.max(hwRatio, 16.f / 9.f));
                if (post._data.options().showAuthor()) {
                    applySet(view, NO_DESC_16_9);
                } else {
                    applySet(view, NO_DESC_16_9_NA);
                }
            } else {
                // Images below 1.5, portrait ones included, are floored at 4/3, so 0.8 is shown at
                // about 1.33.
                post._mediaView.setAspectRatio(Math.max(hwRatio, 4.f / 3.f));
                if (hasCaption) {
                    if (post._data.options().showAuthor()) {
                        applySet(view, WITH_DESC);
                    } else {
                        applySet(view, WITH_DESC_NA);
                    }
                    defaultTheme = false;
                } else if (!hasQR) {
                    if (post._data.options().showAuthor()) {
                        applySet(view, NO_DESC);
                    } else {
                        applySet(view, NO_DESC_NA);
                    }
                } else {
                    // Trace: an image at 1.4 with a QR code is below 1.5, keeps 1.4 over 4/3, and
                    // since 1.4 >= 1.33 uses the 4:3 QR set; at 1.2 it would use the plain QR set.
                    if (hwRatio >= 1.33d) {
                        if (post._data.options().showAuthor()) {
                            applySet(view, WITH_QR_4_3);
                        } else {
                            applySet(view, WITH_QR_4_3_NA);
                        }
                    } else {
                        if (post._data.options().showAuthor()) {
                            applySet(view, WITH_QR);
                        } else {
                            applySet(view, WITH_QR_NA);
                        }
                    }
                    defaultTheme = false;
                }
            }
        }
        // Texts are set after the constraint set so the fit measures the final content; setTheme
        // runs last with the flag chosen above.
        setTexts(post);
        TextFitUtil.fitTextToBoundsOrEllipsize(post._text, FONT_SIZE_FULL_MIN, FONT_SIZE_FULL_MAX, FONT_SIZE_STEP, 0);
        setTheme(post, defaultTheme);
    }

    /**
     * Media fills the height at the left with its end edge free; the title sits at the top, the
     * body between title and date, and the date at the bottom, each running from the media's edge
     * to the parent's end.
     */
    private static ConstraintSet withDesc(ConstraintLayout view) {
        ConstraintSet ret = new ConstraintSet();
        ret.clone(view);
        ret.constrainWidth(R.id.aspectratioView, ConstraintSet.WRAP_CONTENT);
        ret.constrainHeight(R.id.aspectratioView, ConstraintSet.MATCH_CONSTRAINT);
        connect(ret, R.id.aspectratioView,
                Constrait.parent(), Constrait.parent(),
                Constrait.parent(), null);
        ret.constrainHeight(R.id.titleView, ConstraintSet.WRAP_CONTENT);
        connect(ret, R.id.titleView,
                Constrait.parent(), null,
                Constrait.chain(R.id.aspectratioView), Constrait.parent());
        margins(ret, R.id.titleView, 16, 16, 48, 48);
        text(ret, R.id.titleView, 40, Gravity.LEFT);
        connect(ret, R.id.bodyText,
                Constrait.chain(R.id.titleView), Constrait.chain(R.id.dateView),
                Constrait.chain(R.id.aspectratioView), Constrait.parent());
        margins(ret, R.id.bodyText, 16, 16, 48, 48);
        //divider
        ret.constrainHeight(R.id.dateDivider, px(1));
        // The divider takes the date's start and end edges.
        connect(ret, R.id.dateDivider,
                null, Constrait.chain(R.id.dateView),
                Constrait.chain(R.id.dateView, ConstraintSet.START), Constrait.chain(R.id.dateView, ConstraintSet.END));
        margins(ret, R.id.dateDivider, null, 16, null, null);
        //date
        ret.constrainHeight(R.id.dateView, ConstraintSet.WRAP_CONTENT);
        connect(ret, R.id.dateView,
                null, Constrait.parent(),
                Constrait.chain(R.id.aspectratioView), Constrait.parent());
        margins(ret, R.id.dateView, 16, 16, 48, 48);
        text(ret, R.id.dateView, 30, Gravity.LEFT);
        return ret;
    }

    /**
     * Changes the given set in place and returns it, so it can wrap a fresh builder result; only
     * the title and date gravity move to the right.
     */
    private static ConstraintSet for9_16(ConstraintSet view) {
        textGravity(view, R.id.titleView, Gravity.RIGHT);
        textGravity(view, R.id.dateView, Gravity.RIGHT);
        return view;
    }

    /**
     * Also changes the passed set; only the date's text setting is reapplied with size 30 and no
     * gravity argument.
     */
    private static ConstraintSet for4_3(ConstraintSet view) {
        text(view, R.id.dateView, 30);
        return view;
    }


    /**
     * Same frame as withDesc, but the slot between title and date holds the QR container, with
     * margins of 100 on every side and a maximum width of px(450).
     */
    private static ConstraintSet withQr(ConstraintLayout view) {
        ConstraintSet ret = new ConstraintSet();
        ret.clone(view);
        ret.constrainWidth(R.id.aspectratioView, ConstraintSet.WRAP_CONTENT);
        ret.constrainHeight(R.id.aspectratioView, ConstraintSet.MATCH_CONSTRAINT);
        connect(ret, R.id.aspectratioView,
                Constrait.parent(), Constrait.parent(),
                Constrait.parent(), null);
        ret.constrainHeight(R.id.titleView, ConstraintSet.WRAP_CONTENT);
        connect(ret, R.id.titleView,
                Constrait.parent(), null,
                Constrait.chain(R.id.aspectratioView), Constrait.parent());
        margins(ret, R.id.titleView, 16, 16, 48, 48);
        text(ret, R.id.titleView, 40, Gravity.LEFT);
        connect(ret, R.id.qrContainer,
                Constrait.chain(R.id.titleView), Constrait.chain(R.id.dateView),
                Constrait.chain(R.id.aspectratioView), Constrait.parent());
        margins(ret, R.id.qrContainer, 100, 100, 100, 100);
        ret.constrainMaxWidth(R.id.qrContainer, px(450));

        //divider
        ret.constrainHeight(R.id.dateDivider, px(1));
        connect(ret, R.id.dateDivider,
                null, Constrait.chain(R.id.dateView),
                Constrait.chain(R.id.dateView, ConstraintSet.START), Constrait.chain(R.id.dateView, ConstraintSet.END));
        margins(ret, R.id.dateDivider, null, 16, null, null);
        //date
        ret.constrainHeight(R.id.dateView, ConstraintSet.WRAP_CONTENT);
        connect(ret, R.id.dateView,
                null, Constrait.parent(),
                Constrait.chain(R.id.aspectratioView), Constrait.parent());
        margins(ret, R.id.dateView, 16, 16, 48, 48);
        text(ret, R.id.dateView, 30, Gravity.LEFT);
        return ret;
    }


    /**
     * Media is centred on all four parent edges; the title and date span exactly the media's width
     * with centred text, the body and divider are hidden, and the top and bottom containers are
     * pinned to the title and date.
     */
    private static ConstraintSet noDesc(ConstraintLayout view) {
        ConstraintSet ret = new ConstraintSet();
        ret.clone(view);
        ret.constrainWidth(R.id.aspectratioView, ConstraintSet.WRAP_CONTENT);
        ret.constrainHeight(R.id.aspectratioView, ConstraintSet.MATCH_CONSTRAINT);
        connect(ret, R.id.aspectratioView,
                Constrait.parent(), Constrait.parent(),
                Constrait.parent(), Constrait.parent());
        ret.constrainHeight(R.id.titleView, ConstraintSet.WRAP_CONTENT);
        connect(ret, R.id.titleView,
                Constrait.parent(), null,
                Constrait.chain(R.id.aspectratioView, ConstraintSet.START), Constrait.chain(R.id.aspectratioView, ConstraintSet.END));
        margins(ret, R.id.titleView, 15, 15, 48, 48);
        text(ret, R.id.titleView, 40, Gravity.CENTER);

        connect(ret, R.id.topContainer,
                Constrait.parent(), Constrait.chain(R.id.titleView, ConstraintSet.BOTTOM),
                Constrait.parent(), Constrait.parent());
        margins(ret, R.id.topContainer, null, -15, null, null);

        ret.setVisibility(R.id.bodyText, View.GONE);
        ret.setVisibility(R.id.dateDivider, View.GONE);

        ret.constrainHeight(R.id.dateView, ConstraintSet.WRAP_CONTENT);
        connect(ret, R.id.dateView,
                null, Constrait.parent(),
                Constrait.chain(R.id.aspectratioView, ConstraintSet.START), Constrait.chain(R.id.aspectratioView, ConstraintSet.END));
        margins(ret, R.id.dateView, 21, 21, 48, 48);
        text(ret, R.id.dateView, 30, Gravity.CENTER);
        connect(ret, R.id.bottomContainer,
                Constrait.chain(R.id.dateView, ConstraintSet.TOP), Constrait.parent(),
                Constrait.parent(),Constrait.parent());
        margins(ret, R.id.bottomContainer, -21, null, null, null);

        return ret;
    }

    /**
     * Title and date share the top row: the date runs from the media's start to the title's start
     * with left-aligned text, the title from the date to the media's end with right-aligned text,
     * and the top container ends at the title's bottom.
     */
    private static ConstraintSet noDesc_16_9(ConstraintLayout view) {
        ConstraintSet ret = new ConstraintSet();
        ret.clone(view);
        ret.constrainWidth(R.id.aspectratioView, ConstraintSet.WRAP_CONTENT);
        ret.constrainHeight(R.id.aspectratioView, ConstraintSet.MATCH_CONSTRAINT);
        connect(ret, R.id.aspectratioView,
                Constrait.parent(), Constrait.parent(),
                Constrait.parent(), Constrait.parent());

        ret.constrainHeight(R.id.titleView, ConstraintSet.WRAP_CONTENT);
        connect(ret, R.id.titleView,
                Constrait.parent(), null,
                Constrait.chain(R.id.dateView), Constrait.chain(R.id.aspectratioView, ConstraintSet.END));
        margins(ret, R.id.titleView, 15, 15, 48, 48);
        text(ret, R.id.titleView, 40, Gravity.RIGHT);

        connect(ret, R.id.topContainer,
                Constrait.parent(), Constrait.chain(R.id.titleView, ConstraintSet.BOTTOM),
                Constrait.parent(), Constrait.parent());
        margins(ret, R.id.topContainer, null, -15, null, null);

        ret.setVisibility(R.id.bodyText, View.GONE);
        ret.setVisibility(R.id.dateDivider, View.GONE);

        ret.constrainHeight(R.id.dateView, ConstraintSet.WRAP_CONTENT);
        // Tying the date's bottom to the top container, which itself ends at the title, keeps the
        // date in the title's row.
        connect(ret, R.id.dateView,
                Constrait.parent(), Constrait.chain(R.id.topContainer, ConstraintSet.BOTTOM),
                Constrait.chain(R.id.aspectratioView, ConstraintSet.START), Constrait.chain(R.id.titleView, ConstraintSet.START));
        margins(ret, R.id.dateView, null, null, 48, 48);
        text(ret, R.id.dateView, 30, Gravity.LEFT);
        return ret;
    }

    /**
     * With the title gone, the top container wraps the date instead, and the date spans the
     * media's full width.
     */
    private static ConstraintSet noDesc_16_9_na(ConstraintLayout view) {
        ConstraintSet ret = new ConstraintSet();
        ret.clone(view);
        ret.constrainWidth(R.id.aspectratioView, ConstraintSet.WRAP_CONTENT);
        ret.constrainHeight(R.id.aspectratioView, ConstraintSet.MATCH_CONSTRAINT);
        connect(ret, R.id.aspectratioView,
                Constrait.parent(), Constrait.parent(),
                Constrait.parent(), Constrait.parent());

        ret.setVisibility(R.id.titleView, View.GONE);

        connect(ret, R.id.topContainer,
                Constrait.parent(), Constrait.chain(R.id.dateView, ConstraintSet.BOTTOM),
                Constrait.parent(), Constrait.parent());
        margins(ret, R.id.topContainer, null, -22, null, null);

        ret.setVisibility(R.id.bodyText, View.GONE);
        ret.setVisibility(R.id.dateDivider, View.GONE);

        ret.constrainHeight(R.id.dateView, ConstraintSet.WRAP_CONTENT);
        connect(ret, R.id.dateView,
                Constrait.parent(), Constrait.chain(R.id.topContainer, ConstraintSet.BOTTOM),
                Constrait.chain(R.id.aspectratioView, ConstraintSet.START), Constrait.chain(R.id.aspectratioView, ConstraintSet.END));
        margins(ret, R.id.dateView, 22, 22, 48, 48);
        text(ret, R.id.dateView, 30, Gravity.LEFT);
        return ret;
    }

}
