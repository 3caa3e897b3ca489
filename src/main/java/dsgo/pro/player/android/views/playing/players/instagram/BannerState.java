/*
 * Lays out a banner-style post by choosing one of eight prebuilt constraint sets for the media
 * view, title, body text, QR container and date line. The constructor clones the parent layout
 * into each variant once and keeps the int handle that addSet returns for it. apply later reads
 * the post's options and passes one of those handles to applySet. The choice depends on whether a
 * non-empty caption or a QR code is the extra content, whether the author is shown, and, for QR
 * only, on the ratio passed in. Texts are set, fitted and themed only after the layout has been
 * switched.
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

/**
 * The handle fields are assigned once in the constructor and only read in apply. Each _NA field
 * holds the variant that apply picks when showAuthor() is false.
 */
class BannerState extends StateBase {
    private final Logger logger = Logger.getForCurrentInstance(this);
    private final int WITH_DESC;
    private final int WITH_DESC_NA;
    private final int NO_DESC;
    private final int NO_DESC_NA;
    private final int WITH_QR;
    private final int WITH_QR_NA;
    private final int WITH_QR_SMALL;
    private final int WITH_QR_SMALL_NA;


    /**
     * Order matters here: WITH_DESC and NO_DESC must be added before their hidden-author variants,
     * because those variants are built by reading the stored set back with get and passing it to
     * hideAuthor. The QR variants are instead built straight from the parent. withQrNa drops the
     * title itself, and the boolean selects the small spacing.
     */
    public BannerState(ConstraintLayout parent) {
        this.WITH_DESC = addSet(withDesc(parent));
        this.WITH_DESC_NA = addSet(hideAuthor(get(this.WITH_DESC), true));
        this.NO_DESC = addSet(noDesc(parent));
        this.NO_DESC_NA = addSet(hideAuthor(get(this.NO_DESC), true));
        this.WITH_QR = addSet(withQr(parent, false));
        this.WITH_QR_NA = addSet(withQrNa(parent, false));
        this.WITH_QR_SMALL = addSet(withQr(parent, true));
        this.WITH_QR_SMALL_NA = addSet(withQrNa(parent, true));
    }

    /**
     * Every branch clamps the media ratio from below with Math.max, so a ratio of 0.4 becomes
     * 0.5625 while 1.25 stays 1.25. With RESIZE_MODE_FIXED_WIDTH the media view keeps its width
     * and takes its height from that width and the ratio.
     */
    @Override
    public void apply(ConstraintLayout parent, Post post, boolean isImage, float hwRatio) {
        boolean hasCaption;
        post._mediaView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        // A caption counts only when caption is the selected extra content and the string is
        // non-null and non-empty. An empty caption with caption selected falls through to the
        // NO_DESC layouts, because qr is then false as well.
        if (post._data.options().extraContent() == InstagramOptions.EXTRA_CONTENT_CAPTION) {
            hasCaption = post._data.options().caption() != null && !post._data.options().caption().isEmpty();
        } else {
            hasCaption = false;
        }
        boolean qr = post._data.options().extraContent() == InstagramOptions.EXTRA_CONTENT_QR;
        this.logger.debug("applyData isImage= %b  hwRatio = %f", isImage, hwRatio);
        // The branches are checked in order: caption, then QR, then the plain layout with neither.
        if (hasCaption) {
            post._mediaView.setAspectRatio(Math.max(hwRatio, 0.5625f));
            if (post._data.options().showAuthor()) {
                applySet(parent, this.WITH_DESC);
            } else {
                applySet(parent, this.WITH_DESC_NA);
            }
        } else if (qr) {
            post._mediaView.setAspectRatio(Math.max(hwRatio, 0.5625f));
            // A ratio of 0.5625 or less picks the small QR layouts, since the media view is clamped
            // to 0.5625 for all of them.
            if (hwRatio <= 0.5625f) {
                if (post._data.options().showAuthor()) {
                    applySet(parent, this.WITH_QR_SMALL);
                } else {
                    applySet(parent, this.WITH_QR_SMALL_NA);
                }
            } else if (post._data.options().showAuthor()) {
                applySet(parent, this.WITH_QR);
            } else {
                applySet(parent, this.WITH_QR_NA);
            }
        } else {
            post._mediaView.setAspectRatio(Math.max(hwRatio, 0.5625f));
            if (post._data.options().showAuthor()) {
                applySet(parent, this.NO_DESC);
            } else {
                applySet(parent, this.NO_DESC_NA);
            }
        }
        // setTexts fills the views before fitting, so the fit works on the text of this post under
        // the layout just applied. The fit stays within FONT_SIZE_BANNER_MIN and
        // FONT_SIZE_BANNER_MAX in FONT_SIZE_STEP increments.
        setTexts(post);
        TextFitUtil.fitTextToBoundsOrEllipsize(post._text, FONT_SIZE_BANNER_MIN, FONT_SIZE_BANNER_MAX, FONT_SIZE_STEP, 0);
        TextFitUtil.fitTextToBoundsOrEllipsize(post._text, FONT_SIZE_BANNER_MIN, FONT_SIZE_BANNER_MAX, FONT_SIZE_STEP, 0);
        setTheme(post, false);
    }

    /**
     * Caption layout: title, media view, body text and date view are linked in that order through
     * chain anchors, and each side that is not chained is anchored to the parent. The media width
     * is MATCH_CONSTRAINT, so it spans between its parent anchors, while its height wraps content
     * and so follows the ratio set in apply.
     */
    private static ConstraintSet withDesc(ConstraintLayout parent) {
        ConstraintSet set = new ConstraintSet();
        set.clone(parent);
        set.constrainWidth(R.id.aspectratioView, ConstraintSet.MATCH_CONSTRAINT);
        set.constrainHeight(R.id.aspectratioView, ConstraintSet.WRAP_CONTENT);
        StateBase.connect(set, R.id.aspectratioView, StateBase.Constrait.chain(R.id.titleView), StateBase.Constrait.chain(R.id.bodyText), StateBase.Constrait.parent(), StateBase.Constrait.parent());
        set.constrainHeight(R.id.titleView, ConstraintSet.WRAP_CONTENT);
        StateBase.connect(set, R.id.titleView, StateBase.Constrait.parent(), StateBase.Constrait.chain(R.id.aspectratioView), StateBase.Constrait.parent(), StateBase.Constrait.parent());
        StateBase.margins(set, R.id.titleView, 0, 0, 16, 16);
        StateBase.text(set, R.id.titleView, 30, Gravity.CENTER);
        StateBase.connect(set, R.id.bodyText, StateBase.Constrait.chain(R.id.aspectratioView), StateBase.Constrait.chain(R.id.dateView), StateBase.Constrait.parent(), StateBase.Constrait.parent());
        StateBase.margins(set, R.id.bodyText, 20, 20, 20, 20);
        // The divider is one px() high and takes its extent from the date view's START and END. On
        // the other axis it is tied only to the date view, with its first slot left null.
        set.constrainHeight(R.id.dateDivider, StateBase.px(1));
        StateBase.connect(set, R.id.dateDivider, null, StateBase.Constrait.chain(R.id.dateView), StateBase.Constrait.chain(R.id.dateView, ConstraintSet.START), StateBase.Constrait.chain(R.id.dateView, ConstraintSet.END));
        StateBase.margins(set, R.id.dateDivider, null, 17, null, null);
        set.constrainHeight(R.id.dateView, ConstraintSet.WRAP_CONTENT);
        StateBase.connect(set, R.id.dateView, StateBase.Constrait.chain(R.id.bodyText), StateBase.Constrait.parent(), StateBase.Constrait.parent(), StateBase.Constrait.parent());
        StateBase.margins(set, R.id.dateView, 17, 17, 15, 15);
        StateBase.text(set, R.id.dateView, 20, Gravity.CENTER);
        return set;
    }

    /**
     * QR layout: the same chain as withDesc, but with the body text GONE and qrContainer in its
     * place between the media view and the date view. isSmall changes only the divider and
     * date-view margins, from 11 to 17.
     */
    private static ConstraintSet withQr(ConstraintLayout parent, boolean isSmall) {
        ConstraintSet set = new ConstraintSet();
        set.clone(parent);
        set.constrainWidth(R.id.aspectratioView, ConstraintSet.MATCH_CONSTRAINT);
        set.constrainHeight(R.id.aspectratioView, ConstraintSet.WRAP_CONTENT);
        StateBase.connect(set, R.id.aspectratioView, StateBase.Constrait.chain(R.id.titleView), StateBase.Constrait.chain(R.id.qrContainer), StateBase.Constrait.parent(), StateBase.Constrait.parent());
        // A vertical bias of 0 pushes the media view to the start of its constrained span, so
        // spare space collects between it and the QR container instead of being split on both
        // sides.
        set.setVerticalBias(R.id.aspectratioView, 0.0f);
        set.constrainHeight(R.id.titleView, ConstraintSet.WRAP_CONTENT);
        StateBase.connect(set, R.id.titleView, StateBase.Constrait.parent(), StateBase.Constrait.chain(R.id.aspectratioView), StateBase.Constrait.parent(), StateBase.Constrait.parent());
        StateBase.margins(set, R.id.titleView, 0, 0, 16, 16);
        StateBase.text(set, R.id.titleView, 30, Gravity.CENTER);
        set.setVisibility(R.id.bodyText, View.GONE);
        StateBase.connect(set, R.id.qrContainer, StateBase.Constrait.chain(R.id.aspectratioView), StateBase.Constrait.chain(R.id.dateView), StateBase.Constrait.parent(), StateBase.Constrait.parent());
        StateBase.margins(set, R.id.qrContainer, 20, 20, 20, 20);
        // The QR container spans its parent anchors minus 20 on each side, but never grows wider
        // than px(286).
        set.constrainMaxWidth(R.id.qrContainer, StateBase.px(286));
        set.constrainHeight(R.id.dateDivider, StateBase.px(1));
        StateBase.connect(set, R.id.dateDivider, null, StateBase.Constrait.chain(R.id.dateView), StateBase.Constrait.chain(R.id.dateView, ConstraintSet.START), StateBase.Constrait.chain(R.id.dateView, ConstraintSet.END));
        if (isSmall) {
            StateBase.margins(set, R.id.dateDivider, null, 17, null, null);
        } else {
            StateBase.margins(set, R.id.dateDivider, null, 11, null, null);
        }
        set.constrainHeight(R.id.dateView, ConstraintSet.WRAP_CONTENT);
        StateBase.connect(set, R.id.dateView, StateBase.Constrait.chain(R.id.qrContainer), StateBase.Constrait.parent(), StateBase.Constrait.parent(), StateBase.Constrait.parent());
        if (isSmall) {
            StateBase.margins(set, R.id.dateView, 17, 17, 15, 15);
            StateBase.text(set, R.id.dateView, 20, Gravity.CENTER);
        } else {
            StateBase.margins(set, R.id.dateView, 11, 11, 15, 15);
            StateBase.text(set, R.id.dateView, 20, Gravity.CENTER);
        }
        return set;
    }

    private static ConstraintSet withQrNa(ConstraintLayout parent, boolean isSmall) {
        ConstraintSet set = new ConstraintSet();
        set.clone(parent);
        set.constrainWidth(R.id.aspectratioView, ConstraintSet.MATCH_CONSTRAINT);
        set.constrainHeight(R.id.aspectratioView, ConstraintSet.WRAP_CONTENT);
        // With the title GONE, the media view's first side goes to the parent instead of chaining
        // to the title, so no space is left for the hidden view.
        StateBase.connect(set, R.id.aspectratioView, StateBase.Constrait.parent(), StateBase.Constrait.chain(R.id.qrContainer), StateBase.Constrait.parent(), StateBase.Constrait.parent());
        set.setVerticalBias(R.id.aspectratioView, 0.0f);
        set.setVisibility(R.id.titleView, View.GONE);
        set.setVisibility(R.id.bodyText, View.GONE);
        StateBase.connect(set, R.id.qrContainer, StateBase.Constrait.chain(R.id.aspectratioView), StateBase.Constrait.chain(R.id.dateView), StateBase.Constrait.parent(), StateBase.Constrait.parent());
        StateBase.margins(set, R.id.qrContainer, 20, 20, 20, 20);
        set.constrainMaxWidth(R.id.qrContainer, StateBase.px(286));
        set.constrainHeight(R.id.dateDivider, StateBase.px(1));
        StateBase.connect(set, R.id.dateDivider, null, StateBase.Constrait.chain(R.id.dateView), StateBase.Constrait.chain(R.id.dateView, ConstraintSet.START), StateBase.Constrait.chain(R.id.dateView, ConstraintSet.END));
        if (isSmall) {
            StateBase.margins(set, R.id.dateDivider, null, 17, null, null);
        } else {
            StateBase.margins(set, R.id.dateDivider, null, 11, null, null);
        }
        set.constrainHeight(R.id.dateView, ConstraintSet.WRAP_CONTENT);
        StateBase.connect(set, R.id.dateView, StateBase.Constrait.chain(R.id.qrContainer), StateBase.Constrait.parent(), StateBase.Constrait.parent(), StateBase.Constrait.parent());
        if (isSmall) {
            StateBase.margins(set, R.id.dateView, 17, 17, 15, 15);
            StateBase.text(set, R.id.dateView, 20, Gravity.CENTER);
        } else {
            StateBase.margins(set, R.id.dateView, 11, 11, 15, 15);
            StateBase.text(set, R.id.dateView, 20, Gravity.CENTER);
        }
        return set;
    }

    /**
     * Plain layout: the media view is anchored to the parent on all four sides rather than chained
     * to other views. The title is attached only on its first side and the date view only on its
     * second, so none of these views are linked to each other. The date text here uses size 30,
     * where the other layouts use 20.
     */
    private static ConstraintSet noDesc(ConstraintLayout parent) {
        ConstraintSet set = new ConstraintSet();
        set.clone(parent);
        set.constrainWidth(R.id.aspectratioView, ConstraintSet.MATCH_CONSTRAINT);
        set.constrainHeight(R.id.aspectratioView, ConstraintSet.WRAP_CONTENT);
        StateBase.connect(set, R.id.aspectratioView, StateBase.Constrait.parent(), StateBase.Constrait.parent(), StateBase.Constrait.parent(), StateBase.Constrait.parent());
        set.constrainHeight(R.id.titleView, ConstraintSet.WRAP_CONTENT);
        StateBase.connect(set, R.id.titleView, StateBase.Constrait.parent(), null, StateBase.Constrait.parent(), StateBase.Constrait.parent());
        StateBase.margins(set, R.id.titleView, 0, 0, 15, 15);
        StateBase.text(set, R.id.titleView, 30, Gravity.CENTER);
        set.setVisibility(R.id.bodyText, View.GONE);
        set.constrainHeight(R.id.dateDivider, StateBase.px(1));
        StateBase.connect(set, R.id.dateDivider, null, StateBase.Constrait.chain(R.id.dateView), StateBase.Constrait.chain(R.id.dateView, ConstraintSet.START), StateBase.Constrait.chain(R.id.dateView, ConstraintSet.END));
        StateBase.margins(set, R.id.dateDivider, null, 11, null, null);
        set.constrainHeight(R.id.dateView, ConstraintSet.WRAP_CONTENT);
        StateBase.connect(set, R.id.dateView, null, StateBase.Constrait.parent(), StateBase.Constrait.parent(), StateBase.Constrait.parent());
        StateBase.margins(set, R.id.dateView, 11, 11, 15, 15);
        StateBase.text(set, R.id.dateView, 30, Gravity.CENTER);
        return set;
    }
}
