/*
 * Shared base for the post layout states: subclasses implement apply, and this class supplies the
 * pieces they combine, namely author, date, caption or QR texts, black or white theme colours, a
 * numbered registry of ConstraintSet layouts, and helpers for connecting views, margins and text
 * sizes. Sets are registered with addSet, which hands out ids from 1 upward, and applied later by
 * id with applySet. QR options are built on first need and reused, and the QR image is rebuilt
 * only when the profile link changes.
 */
package dsgo.pro.player.android.views.playing.players.instagram;

import android.content.res.Resources;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.github.alexzhirkevich.customqrgenerator.QrData;
import com.github.alexzhirkevich.customqrgenerator.QrErrorCorrectionLevel;
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawableKt;
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions;
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape;
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors;
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape;
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo;
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding;
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape;
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape;
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorShapes;

import dsgo.pro.player.R;
import dsgo.pro.player.utils.logging.Logger;

import java.util.Objects;

/**
 * Post creates one state in its constructor, so the set registry and cached QR options belong to
 * that single post.
 */
abstract class StateBase {

    /**
     * Colours are ARGB; the CONTAINER values use alpha 0x80, about half opaque, so media shows
     * through the top and bottom bars.
     */
    public final int BLACK_BACK = 0xFF1A1A1A;
    public final int BLACK_TEXT = 0xFFFFFFFF;
    public final int BLACK_DATE = 0xFF6E6E6E;
    public final int BLACK_DATE_IN_CONTAINER = 0xFFA3A3A3;
    public final int BLACK_DATE_DIVIDER = 0xFF454444;
    public final int BLACK_CONTAINER = 0x80202020;
    public final int WHITE_BACK = 0xFFF6FAFB;
    public final int WHITE_TEXT = 0xFF101010;
    public final int WHITE_DATE = 0xFF8F8E8E;
    public final int WHITE_DATE_IN_CONTAINER = 0xFF505050;
    public final int WHITE_DATE_DIVIDER = 0xFFD3D3D3;
    public final int WHITE_CONTAINER = 0x80FFFFFF;
    public final int FONT_SIZE_STEP = 2;
    public final int FONT_SIZE_FULL_MIN = 40;
    public final int FONT_SIZE_FULL_MAX = 76;
    public final int FONT_SIZE_BANNER_MIN = 24;
    public final int FONT_SIZE_BANNER_MAX = 36;

    private final Logger logger = Logger.getForCurrentInstance(this);
    /**
     * Maps ids from addSet to constraint sets; index holds the last id handed out.
     */
    private final SparseArray<ConstraintSet> _sets = new SparseArray<>();
    private int index = 0;
    private QrVectorOptions _qrOptions = null;

    /**
     * Post passes the aspect of the shown media, or 0 when it is not known, and asImage for
     * whether an image or a video is on screen.
     */
    public abstract void apply(ConstraintLayout root, Post post, boolean asImage, float aspect);

    /**
     * The body shows either the caption or a QR code for the author's profile, depending on
     * extraContent; any other value leaves both as they were.
     */
    protected void setTexts(Post post) {
        post._title.setText("@" +post._data.options().author());
        post._date.setText(post._data.options().publishDate());
        if(post._data.options().extraContent() == InstagramOptions.EXTRA_CONTENT_CAPTION) {
            post._text.setText(post._data.options().caption());
        } else if(post._data.options().extraContent() == InstagramOptions.EXTRA_CONTENT_QR) {
            setupQr(post);
        }
    }

    protected void setupQr(Post post) {
        // Without an author nothing changes, so the QR view keeps any earlier image.
        if(post._data.options().author() != null && !post._data.options().author().isEmpty()) {
            // Built once per state and reused for every author.
            if (this._qrOptions == null) {
                this._qrOptions = new QrVectorOptions.Builder()
                        .setPadding(.1f)
                        .setColors(new QrVectorColors())
                        .setShapes(new QrVectorShapes(
                                new QrVectorPixelShape.Circle(1f),
                                QrVectorPixelShape.Default.INSTANCE,
                                new QrVectorBallShape.Circle(1f),
                                new QrVectorFrameShape.RoundCorners(.3f, 1f, true, true, true, true),
                                true
                        ))
                        .setLogo(
                                new QrVectorLogo.Builder()
                                        .shape(new QrVectorLogoShape.RoundCorners(.3f))
                                        .padding(new QrVectorLogoPadding.Natural(.08f))
                                        .size(.25f)
                                        .drawable(AppCompatResources.getDrawable(post._qr.getContext(), R.drawable.instagram_logo))
                                        .build()
                        )
                        .setErrorCorrectionLevel(QrErrorCorrectionLevel.High)
                        .build();
            }


            var qrData = "https://instagram.com/" + post._data.options().author() + "/";

            // The link is stored as the view's tag, so applying the same author again skips
            // generating the drawable.
            if (!qrData.equals(post._qr.getTag())) {
                post._qr.setImageDrawable(QrCodeDrawableKt.QrCodeDrawable(new QrData.Url(qrData), this._qrOptions, null));
                post._qr.setTag(qrData);
                post._qrText.setText("@" + post._data.options().author());
            }
        }
    }

    /**
     * Any theme other than black, null included, gets the white palette; asImage picks the date
     * colour used when the date sits in a container over the image.
     */
    protected void setTheme(Post post, boolean asImage) {
        if(Objects.equals(post._data.options().theme(), "black")) {
            post._root.setBackgroundColor(this.BLACK_BACK);
            post._title.setTextColor(this.BLACK_TEXT);
            post._text.setTextColor(this.BLACK_TEXT);
            post._date.setTextColor(asImage ? this.BLACK_DATE_IN_CONTAINER : this.BLACK_DATE);
            post._dateDivider.setBackgroundColor(this.BLACK_DATE_DIVIDER);
            post._topContainer.setBackgroundColor(this.BLACK_CONTAINER);
            post._bottomContainer.setBackgroundColor(this.BLACK_CONTAINER);
            post._bodyBack.setBackgroundColor(this.BLACK_BACK);
        } else {
            post._root.setBackgroundColor(this.WHITE_BACK);
            post._title.setTextColor(this.WHITE_TEXT);
            post._text.setTextColor(this.WHITE_TEXT);
            post._date.setTextColor(asImage ? this.WHITE_DATE_IN_CONTAINER : this.WHITE_DATE);
            post._dateDivider.setBackgroundColor(this.WHITE_DATE_DIVIDER);
            post._topContainer.setBackgroundColor(this.WHITE_CONTAINER);
            post._bottomContainer.setBackgroundColor(this.WHITE_CONTAINER);
            post._bodyBack.setBackgroundColor(this.WHITE_BACK);
        }
    }

    /**
     * Each call takes the next id, starting at 1, so registered sets never share an id.
     */
    protected int addSet(ConstraintSet set) {
        ++this.index;
        this._sets.append(this.index, set);
        return this.index;
    }

    /**
     * Gives null for an id that was never registered.
     */
    protected ConstraintSet get(int index) {
        return this._sets.get(index);
    }

    /**
     * The id must come from addSet; an unknown id makes get return null and applyTo throws
     * NullPointerException.
     */
    protected void applySet(ConstraintLayout layout, int set) {
        this.logger.debug("applySet %d", set);
        this.get(set).applyTo(layout);
    }

    /**
     * Target of one constraint edge: the parent or another view id, with an optional explicit side
     * on that target.
     */
    protected static class Constrait {
        private final boolean _isParent;
        private final Integer _id;
        private final Integer _side;

        protected Constrait(boolean isParent, Integer id, Integer side) {
            this._isParent = isParent;
            this._id = id;
            this._side = side;
        }

        public static Constrait parent() {
            return new Constrait(true, null, null);
        }

        public static Constrait parent(int side) {
            return new Constrait(true, null, side);
        }

        public static Constrait chain(int id) {
            return new Constrait(false, id, null);
        }

        public static Constrait chain(int id, int side) {
            return new Constrait(false, id, side);
        }

        /**
         * Without a side, a parent target uses the same side, e.g. TOP to parent TOP, while a view
         * target uses the opposite, e.g. TOP to that view's BOTTOM, stacking views one after
         * another.
         */
        public void connect(ConstraintSet set, int what, int side) {
            if(this._isParent) {
                set.connect(
                        what,
                        side,
                        ConstraintSet.PARENT_ID,
                        Objects.requireNonNullElse(this._side, side)
                );
            } else {
                set.connect(
                        what,
                        side,
                        this._id,
                        Objects.requireNonNullElseGet(this._side, () -> invertSide(side))
                );
            }
        }

        /**
         * Only TOP, BOTTOM, START and END are mapped; LEFT, RIGHT or any other side throws.
         */
        public static int invertSide(int side) {
            switch (side) {
                case ConstraintSet.TOP:
                    return ConstraintSet.BOTTOM;

                case ConstraintSet.BOTTOM:
                    return ConstraintSet.TOP;

                case ConstraintSet.START:
                    return ConstraintSet.END;

                case ConstraintSet.END:
                    return ConstraintSet.START;

                default:
                    throw new RuntimeException("Unknown side");
            }
        }
    }

    /**
     * Each non-null argument sets one edge of view which; a null argument leaves that edge as it
     * is in the set.
     */
    protected static void connect(
            ConstraintSet set,
            int which,
            @Nullable Constrait top,
            @Nullable Constrait bottom,
            @Nullable Constrait start,
            @Nullable Constrait end
    ) {
        if(top != null) {
            top.connect(set, which, ConstraintSet.TOP);
        }

        if(bottom != null) {
            bottom.connect(set, which, ConstraintSet.BOTTOM);
        }

        if(start != null) {
            start.connect(set, which, ConstraintSet.START);
        }

        if(end != null) {
            end.connect(set, which, ConstraintSet.END);
        }
    }

    /**
     * Returns a changed copy with the title gone, and the top container too when asContainer, so
     * the passed set can still be used unchanged.
     */
    protected static ConstraintSet hideAuthor(ConstraintSet set, boolean asContainer) {
        var s = new ConstraintSet();
        s.clone(set);
        s.readFallback(set);

        s.setVisibility(R.id.titleView, ConstraintSet.GONE);

        if(asContainer) {
            s.setVisibility(R.id.topContainer, ConstraintSet.GONE);
        }

        return s;
    }

    /**
     * Values pass through px unchanged, so they are raw pixels; null skips a side, and left and
     * right map to START and END.
     */
    protected static void margins(ConstraintSet set, int which, Integer top, Integer bottom, Integer left, Integer right) {
        if(left != null) {
            set.setMargin(which, ConstraintSet.START, px(left));
        }

        if(right != null) {
            set.setMargin(which, ConstraintSet.END, px(right));
        }

        if(top != null) {
            set.setMargin(which, ConstraintSet.TOP, px(top));
        }

        if(bottom != null) {
            set.setMargin(which, ConstraintSet.BOTTOM, px(bottom));
        }
    }

    protected static void text(ConstraintSet set, int which, int size, @Nullable Integer align) {
        if(align != null) {
            textGravity(set, which, align);
        }

        text(set, which, size);
    }

    /**
     * TextSize is a ConstraintSet custom attribute that reaches the view's setTextSize, which
     * reads sp, so pixels are converted first; e.g. 48 px at scaledDensity 2 gives 24.
     */
    protected static void text(ConstraintSet set, int which, int size) {
        set.setFloatValue(which, "TextSize", pxAsSp(size));
    }

    protected static void textGravity(ConstraintSet set, int which, int align) {
        // The Gravity custom attribute reaches the view's setGravity when the set is applied.
        set.setIntValue(which, "Gravity", align);
    }

    /**
     * dp and sp use the system display metrics rather than a context's, and the cast truncates;
     * e.g. 10 dp at density 2.75 gives 27.
     */
    public static int dp(int dp) {
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int sp(int sp) {
        return (int)(sp * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    public static int pxAsSp(int px) {
        return (int)(px / Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    /**
     * Identity conversion, marking values that are already in pixels.
     */
    public static int px(int px) {
        return px;
    }

}
