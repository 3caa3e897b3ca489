/*
 * Builds twelve ConstraintSet layouts for a vertical Instagram-style post and applies one of them
 * per post. The constructor clones the given ConstraintLayout into each variant and registers it
 * through addSet, keeping the returned handles in final fields. apply then picks a handle from
 * three inputs: video or image, caption or QR or neither, and whether the author is shown. It also
 * sets the media view's aspect ratio, fills and fits the texts, and applies the theme.
 */
package dsgo.pro.player.android.views.playing.players.instagram;

import static dsgo.pro.player.android.views.playing.players.instagram.StateBase.Constrait.chain;
import static dsgo.pro.player.android.views.playing.players.instagram.StateBase.Constrait.parent;

import android.view.Gravity;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import dsgo.pro.player.R;
import dsgo.pro.player.utils.TextFitUtil;
import dsgo.pro.player.utils.logging.Logger;

/**
 * One vertical layout state whose sets are built once in the constructor and reused on every apply
 * call.
 */
class VerticalState extends StateBase {

    private final Logger logger = Logger.getForCurrentInstance(this);

    /**
     * Handles returned by addSet; in apply the FULL_ sets serve video, the others images, and the
     * _NA sets are picked when showAuthor() is false.
     */
    private final int WITH_DESC;
    private final int WITH_DESC_NA;
    private final int NO_DESC;
    private final int NO_DESC_NA;
    private final int FULL_WITH_DESC;
    private final int FULL_WITH_DESC_NA;
    private final int FULL_NO_DESC;
    private final int FULL_NO_DESC_NA;
    private final int WITH_QR;
    private final int WITH_QR_NA;
    private final int FULL_WITH_QR;
    private final int FULL_WITH_QR_NA;

    /**
     * The layout is only cloned, never changed here; each builder returns a fresh set, so nothing
     * takes effect until apply calls applySet.
     */
    public VerticalState(ConstraintLayout layout) {
        WITH_DESC = addSet(withDesc(layout));
        // Each _NA set is derived from get() on the handle added just before it, so its base must
        // be registered first; moving a pair apart would make get() read an unassigned field,
        // which holds 0.
        WITH_DESC_NA = addSet(hideAuthor(get(WITH_DESC), true));
        NO_DESC = addSet(noDesc(layout));
        NO_DESC_NA = addSet(hideAuthor(get(NO_DESC), true));
        FULL_WITH_DESC = addSet(fullWithDesc(layout));
        FULL_WITH_DESC_NA = addSet(hideAuthor(get(FULL_WITH_DESC), true));
        FULL_NO_DESC = addSet(fullNoDesc(layout));
        FULL_NO_DESC_NA = addSet(hideAuthor(get(FULL_NO_DESC), true));
        WITH_QR = addSet(withQr(layout));
        WITH_QR_NA = addSet(hideAuthor(get(WITH_QR), true));
        FULL_WITH_QR = addSet(fullWithQr(layout));
        FULL_WITH_QR_NA = addSet(hideAuthor(get(FULL_WITH_QR), true));
    }

    /**
     * Chooses exactly one of the twelve sets; the outer branch is the media kind, the inner chains
     * test description, then QR, then neither, and showAuthor picks the plain or _NA variant.
     */
    @Override
    public void apply(ConstraintLayout layout, Post post, boolean isImage, float hwRatio) {
        // With fixed-width resize mode the view keeps its width and takes its height from the
        // aspect ratio set below.
        post._mediaView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        // A caption option with a null or empty caption leaves this false, so the choice moves on
        // to the QR check and then to the no-description sets.
        boolean hasDescription = (post._data.options().extraContent() == InstagramOptions.EXTRA_CONTENT_CAPTION && post._data.options().caption() != null && !post._data.options().caption().isEmpty());
        // Unlike the caption case, no content check is made here, so a QR option alone is enough
        // to pick a QR set.
        boolean hasQr = (post._data.options().extraContent() == InstagramOptions.EXTRA_CONTENT_QR);
        logger.debug("applyData isImage= %b  hwRatio = %f", isImage, hwRatio);
        // For video the ratio is floored at 0.56 before any set is chosen, e.g. hwRatio 0.5625
        // passes unchanged while 0.4255 is raised to 0.56.
        if (!isImage) {
            // Video always uses the fullscreen layouts
            post._mediaView.setAspectRatio(Math.max(hwRatio, 0.56f));

            // Description is tested before QR, so it takes precedence whenever both flags are
            // true.
            if (hasDescription) {
                if (post._data.options().showAuthor()) {
                    applySet(layout, FULL_WITH_DESC);
                } else {
                    applySet(layout, FULL_WITH_DESC_NA);
                }
            } else if (hasQr) {
                if (post._data.options().showAuthor()) {
                    applySet(layout, FULL_WITH_QR);
                } else {
                    applySet(layout, FULL_WITH_QR_NA);
                }
            } else {
                if (post._data.options().showAuthor()) {
                    applySet(layout, FULL_NO_DESC);
                } else {
                    applySet(layout, FULL_NO_DESC_NA);
                }
            }
        } else {
            // Images use the non-full sets, in which the media is chained between the title and
            // the body or QR, or centred in the parent.
            if (hasDescription) {
                // The ratio is floored at 4/5 in all three image branches, e.g. hwRatio 0.75
                // becomes 0.8 while a square 1.0 stays 1.0.
                post._mediaView.setAspectRatio(Math.max(hwRatio, 4f / 5f));
                if (post._data.options().showAuthor()) {
                    applySet(layout, WITH_DESC);
                } else {
                    applySet(layout, WITH_DESC_NA);
                }
            } else if (hasQr) {
                post._mediaView.setAspectRatio(Math.max(hwRatio, 4f / 5f));
                if (post._data.options().showAuthor()) {
                    applySet(layout, WITH_QR);
                } else {
                    applySet(layout, WITH_QR_NA);
                }
            } else {
                post._mediaView.setAspectRatio(Math.max(hwRatio, 4f / 5f));
                if (post._data.options().showAuthor()) {
                    applySet(layout, NO_DESC);
                } else {
                    applySet(layout, NO_DESC_NA);
                }
            }
        }
        // The texts are set only after the constraints are applied, and the fitting on the next
        // line works on the text that setTexts has just placed.
        setTexts(post);
        // Fitting runs after every branch, between the FULL min and max font sizes in
        // FONT_SIZE_STEP increments, falling back to ellipsizing.
        TextFitUtil.fitTextToBoundsOrEllipsize(post._text, FONT_SIZE_FULL_MIN, FONT_SIZE_FULL_MAX, FONT_SIZE_STEP, 0);
        // The theme flag is true exactly when the post is a video, i.e. when a FULL_ set was
        // applied.
        setTheme(post, !isImage);
    }


    /**
     * Image layout with a caption: title, media, body and date are chained top to bottom, and the
     * body's background view is hidden.
     */
    private static ConstraintSet withDesc(ConstraintLayout layout) {
        ConstraintSet set = new ConstraintSet();
        set.clone(layout);

        // Media
        set.constrainWidth(R.id.aspectratioView, ConstraintSet.MATCH_CONSTRAINT);
        set.constrainHeight(R.id.aspectratioView, ConstraintSet.WRAP_CONTENT);
        // Chaining the media to the title and body makes its position depend on both neighbours,
        // while its MATCH_CONSTRAINT width spans the parent.
        connect(set, R.id.aspectratioView, chain(R.id.titleView), chain(R.id.bodyText), parent(), parent());

        // TITLE
        set.constrainHeight(R.id.titleView, ConstraintSet.WRAP_CONTENT);
        connect(set, R.id.titleView, parent(), chain(R.id.aspectratioView), parent(), parent());
        margins(set, R.id.titleView, 8, 8, 30, 30);
        text(set, R.id.titleView, 50, Gravity.CENTER);

        // Body
        connect(set, R.id.bodyText, chain(R.id.aspectratioView), chain(R.id.dateView), parent(), parent());
        margins(set, R.id.bodyText, 16, 16, 30, 30);
        // Only the backdrop is hidden here; in this layout the body text sits directly below the
        // media.
        set.setVisibility(R.id.bodyBack, ConstraintSet.GONE);

        // Divider
        set.constrainHeight(R.id.dateDivider, px(1));
        // The divider is one pixel high and aligned with the date's start and end, so it is only
        // as wide as the date view.
        connect(set, R.id.dateDivider, null, chain(R.id.dateView), chain(R.id.dateView, ConstraintSet.START), chain(R.id.dateView, ConstraintSet.END));
        margins(set, R.id.dateDivider, null, 20, null, null);

        // Date
        set.constrainHeight(R.id.dateView, ConstraintSet.WRAP_CONTENT);
        connect(set, R.id.dateView, chain(R.id.bodyText), parent(), parent(), parent());
        margins(set, R.id.dateView, 20, 20, 30, 30);
        text(set, R.id.dateView, 30, Gravity.CENTER);

        return set;
    }

    /**
     * Same chain as withDesc, except that qrContainer takes the body's place between the media and
     * the date.
     */
    private static ConstraintSet withQr(ConstraintLayout layout) {
        ConstraintSet set = new ConstraintSet();
        set.clone(layout);

        // Media
        set.constrainWidth(R.id.aspectratioView, ConstraintSet.MATCH_CONSTRAINT);
        set.constrainHeight(R.id.aspectratioView, ConstraintSet.WRAP_CONTENT);
        // The media's second anchor is the QR container instead of the body text, which is how the
        // QR takes the body's slot.
        connect(set, R.id.aspectratioView, chain(R.id.titleView), chain(R.id.qrContainer), parent(), parent());

        // TITLE
        set.constrainHeight(R.id.titleView, ConstraintSet.WRAP_CONTENT);
        connect(set, R.id.titleView, parent(), chain(R.id.aspectratioView), parent(), parent());
        margins(set, R.id.titleView, 8, 8, 30, 30);
        text(set, R.id.titleView, 50, Gravity.CENTER);

        // QR
        connect(set, R.id.qrContainer, chain(R.id.aspectratioView), chain(R.id.dateView), parent(), parent());
        margins(set, R.id.qrContainer, 50, 50, 50, 50);
        // Caps the QR width at px(450) inside its 50 margins, so on a wide parent it does not
        // stretch to the full width.
        set.constrainMaxWidth(R.id.qrContainer, px(450));

        set.setVisibility(R.id.bodyBack, ConstraintSet.GONE);
        set.constrainHeight(R.id.dateDivider, px(1));
        connect(set, R.id.dateDivider, null, chain(R.id.dateView), chain(R.id.dateView, ConstraintSet.START), chain(R.id.dateView, ConstraintSet.END));
        margins(set, R.id.dateDivider, null, 20, null, null);

        // Date
        set.constrainHeight(R.id.dateView, ConstraintSet.WRAP_CONTENT);
        // The date's first anchor is the QR container, closing the chain title, media, QR, date.
        connect(set, R.id.dateView, chain(R.id.qrContainer), parent(), parent(), parent());
        margins(set, R.id.dateView, 20, 20, 30, 30);
        text(set, R.id.dateView, 30, Gravity.CENTER);

        return set;
    }


    /**
     * Image layout with no extra content: the media is centred in the whole parent, while the
     * title and date are pinned to one edge each.
     */
    private static ConstraintSet noDesc(ConstraintLayout layout) {
        ConstraintSet set = new ConstraintSet();
        set.clone(layout);

        // Media
        set.constrainWidth(R.id.aspectratioView, ConstraintSet.MATCH_CONSTRAINT);
        set.constrainHeight(R.id.aspectratioView, ConstraintSet.WRAP_CONTENT);
        // With all four anchors on the parent, the wrap-content media is centred and the title and
        // date overlay it.
        connect(set, R.id.aspectratioView, parent(), parent(), parent(), parent());

        // TITLE
        set.constrainHeight(R.id.titleView, ConstraintSet.WRAP_CONTENT);
        // A null anchor leaves that side unconstrained, so the title holds only to the parent on
        // three sides and does not push the media.
        connect(set, R.id.titleView, parent(), null, parent(), parent());
        margins(set, R.id.titleView, 8, 8, 30, 30);
        text(set, R.id.titleView, 50, Gravity.CENTER);

        // Body
        set.setVisibility(R.id.bodyText, ConstraintSet.GONE);

        // Divider
        set.constrainHeight(R.id.dateDivider, px(1));
        connect(set, R.id.dateDivider, null, chain(R.id.dateView), chain(R.id.dateView, ConstraintSet.START), chain(R.id.dateView, ConstraintSet.END));
        margins(set, R.id.dateDivider, null, 20, null, null);

        // Date
        set.constrainHeight(R.id.dateView, ConstraintSet.WRAP_CONTENT);
        // The date hangs from the parent alone, so removing the body cannot pull it upward.
        connect(set, R.id.dateView, null, parent(), parent(), parent());
        margins(set, R.id.dateView, 20, 20, 30, 30);
        // The date text uses 40 here against 30 in every other builder.
        text(set, R.id.dateView, 40, Gravity.CENTER);

        return set;
    }

    /**
     * Video layout with a caption: the media fills the parent centred, and the title, body and
     * date are laid over it between two containers.
     */
    private static ConstraintSet fullWithDesc(ConstraintLayout layout) {
        ConstraintSet set = new ConstraintSet();
        set.clone(layout);

        // Media
        set.constrainWidth(R.id.aspectratioView, ConstraintSet.MATCH_CONSTRAINT);
        set.constrainHeight(R.id.aspectratioView, ConstraintSet.WRAP_CONTENT);
        connect(set, R.id.aspectratioView, parent(), parent(), parent(), parent());

        // TITLE
        set.constrainHeight(R.id.titleView, ConstraintSet.WRAP_CONTENT);
        connect(set, R.id.titleView, parent(), null, parent(), parent());
        margins(set, R.id.titleView, 8, 8, 30, 30);
        text(set, R.id.titleView, 50, Gravity.CENTER);

        // Top
        connect(set, R.id.topContainer, parent(), chain(R.id.titleView, ConstraintSet.BOTTOM), parent(), parent());
        // topContainer ends at the title's bottom; the -8 offsets the title's own 8 margin so the
        // container reaches the title edge.
        margins(set, R.id.topContainer, null, -8, null, null);

        // Body
        connect(set, R.id.bodyBack, chain(R.id.bodyText, ConstraintSet.TOP), chain(R.id.bodyText, ConstraintSet.BOTTOM), parent(), parent());
        // bodyBack spans from the top to the bottom of bodyText, and the -60 values match
        // bodyText's first margin of 60, so the backdrop extends past the text.
        margins(set, R.id.bodyBack, -60, -60, null, null);
        set.constrainHeight(R.id.bodyText, ConstraintSet.WRAP_CONTENT);
        connect(set, R.id.bodyText, chain(R.id.titleView), chain(R.id.dateView), parent(), parent());
        margins(set, R.id.bodyText, 60, 81, 30, 30);
        // A bias of 1 pushes the body down toward the date when the space between title and date
        // is larger than the text.
        set.setVerticalBias(R.id.bodyText, 1f);
        // Caps the body at px(480), so long captions are bounded here as well as by the text
        // fitting in apply.
        set.constrainMaxHeight(R.id.bodyText, px(480));

        // Divider
        set.setVisibility(R.id.dateDivider, ConstraintSet.GONE);

        // Date
        set.constrainHeight(R.id.dateView, ConstraintSet.WRAP_CONTENT);
        connect(set, R.id.dateView, null, parent(), parent(), parent());
        margins(set, R.id.dateView, 21, 21, 30, 30);
        text(set, R.id.dateView, 30, Gravity.CENTER);

        // Bottom
        connect(set, R.id.bottomContainer, chain(R.id.dateView, ConstraintSet.TOP), parent(), parent(), parent());
        // bottomContainer starts at the date's top; the -21 matches the date's 21 margins, so it
        // covers the date together with that margin.
        margins(set, R.id.bottomContainer, -21, null, null, null);

        return set;
    }

    /**
     * Video layout with a QR: same as fullWithDesc, except the QR container sits between the title
     * and the date instead of the body.
     */
    private static ConstraintSet fullWithQr(ConstraintLayout layout) {
        ConstraintSet set = new ConstraintSet();
        set.clone(layout);

        // Media
        set.constrainWidth(R.id.aspectratioView, ConstraintSet.MATCH_CONSTRAINT);
        set.constrainHeight(R.id.aspectratioView, ConstraintSet.WRAP_CONTENT);
        connect(set, R.id.aspectratioView, parent(), parent(), parent(), parent());

        // TITLE
        set.constrainHeight(R.id.titleView, ConstraintSet.WRAP_CONTENT);
        connect(set, R.id.titleView, parent(), null, parent(), parent());
        margins(set, R.id.titleView, 8, 8, 30, 30);
        text(set, R.id.titleView, 50, Gravity.CENTER);

        // Top
        connect(set, R.id.topContainer, parent(), chain(R.id.titleView, ConstraintSet.BOTTOM), parent(), parent());
        margins(set, R.id.topContainer, null, -8, null, null);

        // QR
        connect(set, R.id.qrContainer, chain(R.id.titleView), chain(R.id.dateView), parent(), parent());
        margins(set, R.id.qrContainer, null, 70, null, null);
        // With bias 1 and a 70 margin, the QR sits low, just above the date area, rather than
        // centred between title and date.
        set.setVerticalBias(R.id.qrContainer, 1f);
        // Caps the QR at px(278) by px(330), far smaller than the px(450) width allowed in the
        // image layout.
        set.constrainMaxWidth(R.id.qrContainer, px(278));
        set.constrainMaxHeight(R.id.qrContainer, px(330));

        // Divider
        set.setVisibility(R.id.dateDivider, ConstraintSet.GONE);

        // Date
        set.constrainHeight(R.id.dateView, ConstraintSet.WRAP_CONTENT);
        connect(set, R.id.dateView, null, parent(), parent(), parent());
        margins(set, R.id.dateView, 21, 21, 30, 30);
        text(set, R.id.dateView, 30, Gravity.CENTER);

        // Bottom
        connect(set, R.id.bottomContainer, chain(R.id.dateView, ConstraintSet.TOP), parent(), parent(), parent());
        margins(set, R.id.bottomContainer, -21, null, null, null);

        return set;
    }

    /**
     * Video layout without extra content: only the media, title, date and the two containers are
     * positioned, with the same offsets as the other full layouts.
     */
    private static ConstraintSet fullNoDesc(ConstraintLayout layout) {
        ConstraintSet set = new ConstraintSet();
        set.clone(layout);

        // Media
        set.constrainWidth(R.id.aspectratioView, ConstraintSet.MATCH_CONSTRAINT);
        set.constrainHeight(R.id.aspectratioView, ConstraintSet.WRAP_CONTENT);
        connect(set, R.id.aspectratioView, parent(), parent(), parent(), parent());

        // TITLE
        set.constrainHeight(R.id.titleView, ConstraintSet.WRAP_CONTENT);
        connect(set, R.id.titleView, parent(), null, parent(), parent());
        margins(set, R.id.titleView, 8, 8, 30, 30);
        text(set, R.id.titleView, 50, Gravity.CENTER);

        // Top
        connect(set, R.id.topContainer, parent(), chain(R.id.titleView, ConstraintSet.BOTTOM), parent(), parent());
        margins(set, R.id.topContainer, null, -8, null, null);

        // Divider
        set.setVisibility(R.id.dateDivider, ConstraintSet.GONE);

        // Date
        set.constrainHeight(R.id.dateView, ConstraintSet.WRAP_CONTENT);
        connect(set, R.id.dateView, null, parent(), parent(), parent());
        margins(set, R.id.dateView, 21, 21, 30, 30);
        text(set, R.id.dateView, 30, Gravity.CENTER);

        // Bottom
        connect(set, R.id.bottomContainer, chain(R.id.dateView, ConstraintSet.TOP), parent(), parent(), parent());
        // As in the other full layouts, the -21 offsets the date's 21 margin so the container
        // begins at that margin edge.
        margins(set, R.id.bottomContainer, -21, null, null, null);

        return set;
    }

}
