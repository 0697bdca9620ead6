/*
 * Splits a chapter's text into pages and paints the current page of a book reader view. The
 * constructor reads the shared ReaderSettings and builds the paints. onSizeChanged records the
 * view size. openChapter paginates the middle entry of a three-slot chapter array with
 * paginateChapter, then picks a start page from the page animation's direction. drawPage paints
 * the header, clock and battery onto the view's background bitmap, and paints either a status
 * message or the page body, with cover, ad, purchase or comment overlays, onto the bitmap it is
 * given. pageStatus, pages and currentPage are shared state that these steps read and rewrite in
 * turn.
 */
package app.reader.page;

import androidx.databinding.ObservableBoolean;
import app.notification.AppPreferences;
import app.notification.DateFormatUtil;
import app.notification.DensityUtil;
import app.notification.NotificationCenter;
import app.notification.StringUtils;

import transform.RoundedCornersTransform;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.IntSetting;
import androidx.lifecycle.MutableLiveData;

import animation.PageAnimation;
import app.util.AppUtils;
import ui.statusbar.StatusBarUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.BookInfoBean;
import com.garrivio.novelenders.pojo.ChapterContenBean;
import com.garrivio.novelenders.pojo.CollectedBookBean;
import com.garrivio.novelenders.pojo.IndexBean;
import com.garrivio.novelenders.ui.read.NativeAdListener;
import com.garrivio.novelenders.ui.read.ReadAdView;
import com.garrivio.novelenders.ui.read.NativeAdLoadedListener;
import com.garrivio.novelenders.widget.read.CoverImageTarget;
import com.garrivio.novelenders.widget.read.PageEndCommentView;
import com.garrivio.novelenders.widget.read.PageMode;
import com.garrivio.novelenders.widget.read.PageRefreshListener;
import com.garrivio.novelenders.widget.read.PageView;
import com.garrivio.novelenders.widget.read.PurchaseView;
import com.garrivio.novelenders.widget.read.ReadCoverView;

import reader.ReaderChapterListener;
import reader.ReaderSettings;
import bindingadapters.ErrorItemHolder;
import bindingadapters.ErrorRetryClickListener;
import bindingadapters.PageEndCommentListener;

import image.ImageOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public abstract class PageLoader {
    /**
     * When non-null, drawPage draws this right-aligned at the top of the background on every page
     * except the cover page, and stores the drawn bounds in coverRect.
     */
    public Bitmap coverBitmap;
    public CollectedBookBean book;
    public ChapterContenBean currentChapter;
    /**
     * The page chosen the first time openChapter finds pages. It is set only once, together with
     * chapterOpened.
     */
    public PageRequest openingPage;
    public Rect coverRect;
    public int footerMargin;
    public int themeIndex;
    /**
     * Battery percentage that scales the fill of the battery icon. For example, 50 fills half of
     * the icon's inner width.
     */
    public int batteryLevel;
    public int paragraphPadding;
    /**
     * Starts as loading, so every draw before a chapter is paginated shows the loading message.
     */
    public int pageStatus = STATUS_LOADING;
    public boolean isInitialized = false;
    /**
     * Stays false until openChapter first finds pages. onSizeChanged uses it to decide whether a
     * resize may open the chapter.
     */
    public boolean chapterOpened;
    /**
     * When true, paginateChapter inserts one ad page into any non-preview chapter with more than
     * three pages.
     */
    public boolean adEnabled = false;
    // Common ads on the reader pages, from the ad status.
    public boolean commonAdEnabled = false;
    // The night flag the theme binding adapter last applied.
    public boolean nightMode;
    // Set once Play has priced the reader's charge products.
    public final ObservableBoolean productsReady = new ObservableBoolean();
    /**
     * When set, moves the header text, the cover bitmap and the page body down by 50dp, and adds
     * 50dp to the room needed to keep the comment block on the last text page.
     */
    public boolean showTopInset = false;
    /**
     * When set, setBackgroundTheme still stores a new theme but leaves the colours alone, except
     * for theme 6.
     */
    public boolean colorLocked;
    /**
     * Status codes run from 1 to 8. paginateChapter can also copy any positive chapter.status into
     * pageStatus, and drawPage treats 9 as loading too.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FINISH = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_EMPTY = 4;
    public static final int STATUS_PARING = 5;
    public static final int STATUS_PARSE_ERROR = 6;
    public static final int STATUS_CATEGORY_EMPTY = 7;
    public static final int STATUS_CHARGE = 8;
    /**
     * Horizontal margin, 20dp, kept on both sides, so contentWidth is viewWidth minus twice this
     * value.
     */
    public int marginX;
    /**
     * Gap between wrapped body lines in pixels. updateLayoutSizes sets it to textSize times the
     * stored line-space factor.
     */
    public int lineSpace;
    public PageMode pageMode;
    public PageRequest currentPage;
    public ReaderSettings settings;
    /**
     * While true, onSizeChanged does not open the chapter. openChapter clears it first thing, so a
     * resize can open the chapter only after openChapter has run once.
     */
    public boolean needsReload = true;
    public PageView pageView;
    public int backgroundColor;
    public int textColor;
    public int textSize;
    public int headerMargin;
    public TextPaint textPaint;
    public Paint infoPaint;
    /**
     * Told about each getPage call and each pagination. paginate and notifyChapterChanged cast it
     * to ReaderChapterListener, so other listener types fail there.
     */
    public ChapterListener chapterListener;
    /**
     * Position of the open chapter in the book. Index 0 gets a cover page, and the index equal to
     * the chapter count minus one gets an end page.
     */
    public int chapterIndex;
    /**
     * Pages of the open chapter, including any cover, ad, comment and end pages. It is null when
     * the chapter had no content.
     */
    public List<PageRequest> pages;
    public Context context;
    /**
     * Three chapter slots. openChapter paginates slot 1, and jumpToChapter clears slots 0 and 2.
     */
    public ChapterContenBean[] chapterBeans;
    public List<PageRequest> prevPages;
    public List<PageRequest> cachedPages;
    public Paint titlePaint;
    public Paint backgroundPaint;
    public Paint batteryPaint;
    /**
     * The title and paragraph spacing fields below are all derived from the font size in
     * updateLayoutSizes.
     */
    public int titleLineSpacing;
    public int titleTopSpacing;
    public int titleSize;
    public int titleTextSize;
    public int chapterPageCount;
    public int contentWidth;
    /**
     * Vertical budget for one page of text: viewHeight minus headerMargin and footerMargin.
     * paginateChapter starts each page with this amount.
     */
    public int remainHeight;
    public int viewHeight;
    public int viewWidth;

    /**
     * The margins are fixed dp values. The font-derived sizes must be computed before textPaint
     * and titlePaint are created, because those paints read textSize and titleTextSize.
     */
    public PageLoader(PageView pageView, CollectedBookBean book) {
        this.pageView = pageView;
        this.context = pageView.getContext();
        this.currentChapter = new ChapterContenBean();
        this.chapterBeans = new ChapterContenBean[3];
        this.book = book;
        this.settings = ReaderSettings.getInstance();
        
        this.pageMode = settings.getPageMode();
        this.themeIndex = settings.getThemeIndex();
        
        this.marginX = DensityUtil.dp(20);
        this.headerMargin = DensityUtil.dp(25);
        this.footerMargin = DensityUtil.dp(20);
        
        // Must run before the paints below are created, and after settings is assigned, because it
        // checks settings for null.
        updateLayoutSizes(settings.getFontSize());

        infoPaint = new Paint();
        infoPaint.setColor(textColor);
        infoPaint.setTextAlign(Paint.Align.LEFT);
        infoPaint.setTextSize(DensityUtil.dp(12));
        infoPaint.setAntiAlias(true);
        infoPaint.setSubpixelText(true);

        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

        titlePaint = new TextPaint();
        titlePaint.setColor(textColor);
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        // Picks the background colour from the read_bg_color array by the stored "bookbg" index.
        // The default 0 selects the first entry, and an index past the array's end throws.
        int[] bgColors = context.getResources().getIntArray(R.array.read_bg_color);
        Objects.requireNonNull(ReaderSettings.getInstance());
        backgroundColor = bgColors[AppPreferences.getInstance().prefs.getInt("bookbg", 0)];

        batteryPaint = new Paint();
        batteryPaint.setAntiAlias(true);
        batteryPaint.setDither(true);

        // Gives the view the stored page mode and background colour before its first draw.
        this.pageView.setPageMode(pageMode);
        this.pageView.setBgColor(backgroundColor);
    }

    /**
     * Example at density 3 on a 1080x1920 view: marginX is 60px, so contentWidth is 960, and with
     * headerMargin 75 and footerMargin 60, remainHeight is 1785.
     */
    public void onSizeChanged(int w, int h) {
        this.viewWidth = w;
        this.viewHeight = h;
        this.contentWidth = w - marginX * 2;
        this.remainHeight = h - headerMargin - footerMargin;

        this.pageView.setPageMode(pageMode);

        // Before the first successful open, a resize only redraws, unless openChapter has already
        // run once (needsReload cleared). In that case the resize opens the chapter.
        if (!chapterOpened) {
            this.pageView.refresh(false);
            if (needsReload) return;
            openChapter();
        } else {
            this.pageView.refresh(false);
        }
    }

    /**
     * Clears needsReload before the early returns. A call made while the view is detached, or
     * before the book has a chapter list, therefore lets a later onSizeChanged open the chapter
     * instead.
     */
    public void openChapter() {
        needsReload = false;
        if (!pageView.attached) {
            return;
        }
        if (book.getBookChapterList() == null) {
            return;
        }
        // Assumes the concrete loader is a ChapterSwitcher. Any other subclass throws
        // ClassCastException here.
        ChapterSwitcher loader = (ChapterSwitcher) this;
        loader.currentChapter = loader.chapterBeans[1];
        
        // Also writes chapterIndex divided by the chapter count into the chapter as its read
        // progress.
        loader.getReadProgress();
        // Sets pages and pageStatus. A null slot 1 leaves pages unchanged and the status at
        // loading, which triggers the chapter request below.
        loader.paginateChapter(loader.currentChapter);
        boolean hasPages = loader.pages != null;
        if (loader.pageStatus == STATUS_LOADING) {
            loader.requestChapters();
        }
        if (hasPages) {
            int pos = 0;
            // Turning back with the PRE direction lands on the chapter's last page, and any other
            // direction lands on the first. For example, 12 pages reached by PRE gives pos 11.
            if (pageView.animation.direction == PageAnimation.Direction.PRE) {
                pos = pages.size() - 1;
            }
            Log.d("pos", "openChapter pos:" + pos + " direction:" + pageView.animation.direction);
            // Only the first successful open records openingPage and calls paginate(). Later opens
            // just move currentPage.
            if (!chapterOpened) {
                this.currentPage = getPage(pos);
                this.openingPage = this.currentPage;
                chapterOpened = true;
                paginate();
            } else {
                this.currentPage = getPage(pos);
            }
        } else {
            // With no pages, a single blank page keeps currentPage non-null, so drawPage can still
            // paint the status message.
            this.pages = new ArrayList<>();
            this.pages.add(new PageRequest());
            this.currentPage = this.pages.get(0);
        }

        pageView.refresh(false);
    }

    /**
     * Paints in two layers: the header, clock and battery go onto the PageView's background
     * bitmap, and the status text or page body and overlays go onto the bitmap passed in. It ends
     * by invalidating the view.
     */
    public void drawPage(Bitmap bitmap, boolean refresh) {
        Bitmap bgBitmap = pageView.getBgBitmap();
        Canvas bgCanvas = new Canvas(bgBitmap);
        bgCanvas.drawColor(backgroundColor);
        if (currentPage != null) {
            // bottom is a 7dp offset from the screen edges, and width is the 50dp top inset added
            // when showTopInset is set.
            int bottom = DensityUtil.dp(7);
            int width = DensityUtil.dp(50);
            bgCanvas.drawColor(backgroundColor);
            if (book.getBookChapterList() != null) {
                // Font-metrics top is negative, so subtracting it places the header baseline one
                // ascent below the 7dp offset. The status bar height is then added.
                float top = bottom - infoPaint.getFontMetrics().top;
                if (showTopInset) {
                    top += width;
                }
                float top2 = top + StatusBarUtils.getStatusBarHeight(context);
                if (pageStatus == STATUS_FINISH) {
                    String str = currentPage.title;
                    if (str == null) {
                        str = "";
                    }
                    // Long titles are cut to 50 characters plus "...". A 60-character title is
                    // drawn as 53 characters.
                    if (str.length() > 50) {
                        str = str.substring(0, 50) + "...";
                    }
                    bgCanvas.drawText(str, marginX, top2, infoPaint);
                }
                float bottom2 = viewHeight - infoPaint.getFontMetrics().bottom - bottom;
                if (pageStatus == STATUS_FINISH) {
                    // The page counter is 1-based and counts every page, including cover, ad,
                    // comment and end pages. pageIndex 4 of 12 pages shows "5/12".
                    bgCanvas.drawText((currentPage.pageIndex + 1) + "/" + pages.size(), marginX, bottom2, infoPaint);
                }
            }
            if (coverBitmap != null && currentPage.mode != "cover") {
                Rect bitmapRect = new Rect(0, 0, coverBitmap.getWidth(), coverBitmap.getHeight());
                int width2 = coverBitmap.getWidth();
                int height2 = coverBitmap.getHeight();
                int i = viewWidth - marginX;
                Rect destRect = new Rect(i - width2, (int) ((bottom + StatusBarUtils.getStatusBarHeight(context)) + (showTopInset ? width : 0)), i, (int) ((bottom + StatusBarUtils.getStatusBarHeight(context)) + height2 + (showTopInset ? width : 0)));
                this.coverRect = destRect;
                bgCanvas.drawBitmap(coverBitmap, bitmapRect, destRect, infoPaint);
            }
            // Battery icon: a 2dp nub at the right margin, a stroked body as wide as the text
            // "xxx", and a fill inset 2px that scales with batteryLevel. With a 40px body the
            // inner width is 37, so a level of 50 fills 18.5px.
            int i2 = viewWidth - marginX;
            int i3 = viewHeight - bottom;
            int measureText = (int) infoPaint.measureText("xxx");
            int textSize = (int) infoPaint.getTextSize();
            int dp = DensityUtil.dp(6);
            Rect rect3 = new Rect(i2 - DensityUtil.dp(2), i3 - ((textSize + dp) / 2), i2, (i3 - ((textSize + dp) / 2)) + dp + -DensityUtil.dp(2));
            batteryPaint.setStyle(Paint.Style.FILL);
            bgCanvas.drawRect(rect3, batteryPaint);
            Rect rect4 = new Rect((i2 - DensityUtil.dp(2)) - measureText, i3 - textSize, i2 - DensityUtil.dp(2), i3 - DensityUtil.dp(2));
            batteryPaint.setStyle(Paint.Style.STROKE);
            batteryPaint.setStrokeWidth(1);
            bgCanvas.drawRect(rect4, batteryPaint);
            float innerWidth = (rect4.width() - 2) - 1;
            float levelWidth = batteryLevel / 100.0f * innerWidth;
            batteryPaint.setStyle(Paint.Style.FILL);
            bgCanvas.drawRect(new RectF(rect4.left + 1 + 1, rect4.top + 1 + 1, rect4.left + 1 + 1 + levelWidth, rect4.bottom - 1 - 1), batteryPaint);
            float bottom3 = viewHeight - infoPaint.getFontMetrics().bottom - bottom;
            // The current time in HH:mm is drawn 4dp to the left of the battery body, on the same
            // baseline as the page counter.
            String format = DateFormatUtil.getFormat("HH:mm").format(new Date(System.currentTimeMillis()));
            bgCanvas.drawText(format, (rect4.left - infoPaint.measureText(format)) - DensityUtil.dp(4), bottom3, infoPaint);
        }
        String str2 = "";
        Canvas canvas = new Canvas(bitmap);
        // Only scroll mode clears the content bitmap with the background colour. Other modes draw
        // onto the bitmap as given.
        if (pageMode == PageMode.SCROLL) {
            canvas.drawColor(backgroundColor);
        }
        // Maps the status to a message. STATUS_FINISH and unknown codes leave the message empty.
        switch (pageStatus) {
            case STATUS_LOADING:
            case STATUS_PARING:
            case 9:
                str2 = context.getString(R.string.pageloader_status_loading);
                break;
            case STATUS_ERROR:
            case STATUS_PARSE_ERROR:
                str2 = context.getString(R.string.pageloader_status_failed);
                break;
            case STATUS_EMPTY:
                str2 = context.getString(R.string.pageloader_status_empty);
                break;
            case STATUS_CATEGORY_EMPTY:
                str2 = "Empty List";
                break;
            case STATUS_CHARGE:
                str2 = context.getString(R.string.papeloader_status_charge);
                break;
            default:
                break;
        }
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // top minus bottom is the negated font height. Subtracting it before halving drops the
        // baseline half a line below the centre. With viewHeight 1920, top -40 and bottom 10, f is
        // -50 and y is 985.
        float f = fontMetrics.top - fontMetrics.bottom;
        float measureText2 = textPaint.measureText(str2);
        int i4 = pageStatus;
        if (i4 != STATUS_FINISH) {
            canvas.drawText(str2, (viewWidth - measureText2) / 2.0f, (viewHeight - f) / 2.0f, textPaint);
            // The retry button for error and charge states is built once and cached in
            // overlayView. Its label is picked from the status at creation, and the cached view is
            // reused only while the status matches the one it was built for.
            if (pageStatus == STATUS_ERROR || pageStatus == STATUS_CHARGE) {
                pageView.removeAllViews();
                PageView pageView = this.pageView;
                if (pageView.attached) {
                    PageView.PageActionListener pageActionListener = pageView.actionListener;
                    if (pageActionListener != null) {
                        pageView.bgBitmap = bitmap;
                        if (pageView.overlayView != null && Integer.valueOf(pageStatus).equals(pageView.overlayView.getTag())) {
                            pageView.addOverlay(pageView.overlayView);
                        } else {
                            PageLoader loader = pageView.loader;
                            // The action listener must be an ErrorItemHolder, or this cast throws.
                            ErrorItemHolder errorItemHolder = (ErrorItemHolder) pageActionListener;
                            TextView textView = new TextView(pageView.getContext());
                            if (loader.pageStatus == PageLoader.STATUS_ERROR) {
                                textView.setText(R.string.read_widget_reload);
                            } else  {
                                textView.setText(R.string.read_widget_charge_success_txt);
                            }
                            int dp2 = DensityUtil.dp(5);
                            int dp3 = DensityUtil.dp(15);
                            int width4 = DensityUtil.dp(50);
                            textView.setTextColor(-1);
                            textView.setBackground(AppUtils.createRoundedBackground(dp2, ColorStateList.valueOf(-2149108)));
                            textView.setPadding(dp3, dp2, dp3, dp2);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                            layoutParams.gravity = Gravity.CENTER;
                            layoutParams.setMargins(0, width4, 0, 0);
                            textView.setLayoutParams(layoutParams);
                            // A tap is handed to ErrorRetryClickListener with the holder, which
                            // handles both the reload and the charge action.
                            textView.setOnClickListener(new ErrorRetryClickListener(errorItemHolder));
                            textView.setTag(loader.pageStatus);
                            pageView.overlayView = textView;
                            pageView.addOverlay(textView);
                        }
                    }
                }
            }
        } else {
            float f2;
            // Scroll mode starts the body at one ascent from the top. Paged mode adds headerMargin
            // first. Both then add the status bar height and the optional 50dp inset.
            if (pageMode == PageMode.SCROLL) {
                f2 = -textPaint.getFontMetrics().top;
            } else {
                f2 = headerMargin - textPaint.getFontMetrics().top;
            }
            int topInset = showTopInset ? DensityUtil.dp(50) : 0;
            float statusBarHeight = f2 + (StatusBarUtils.getStatusBarHeight(context) + topInset);
            // An end page paints nothing itself and instead asks the holder's chapterLoader to
            // loadChapter(1). All other pages first drop the previous page's overlay views.
            if (currentPage == null || !currentPage.mode.equals("end")) {
                pageView.removeAllViews();
                // The cover overlay is built once and cached in coverView. It shows the book name
                // and author, and Glide loads the image from getBookUrl with 8dp rounded corners
                // over a plain colour placeholder.
                if (currentPage != null && currentPage.mode.equals("cover")) {
                    PageView pageView2 = this.pageView;
                    pageView2.dirty = true;
                    if (pageView2.attached) {
                        PageView.PageActionListener pageActionListener2 = pageView2.actionListener;
                        if (pageActionListener2 != null) {
                            pageView2.bgBitmap = bitmap;
                            if (pageView2.coverView != null) {
                                pageView2.addOverlay(pageView2.coverView);
                            } else {
                                PageLoader chapterSwitcher = pageView2.loader;
                                ErrorItemHolder errorItemHolder2 = (ErrorItemHolder) pageActionListener2;
                                Context context2 = pageView2.getContext();
                                ReadCoverView readCoverView = new ReadCoverView(context2);
                                CollectedBookBean collectedBookBean = chapterSwitcher.book;
                                if (collectedBookBean != null) {
                                    BookInfoBean bookInfoBean = collectedBookBean.getBookInfoBean();
                                    if (bookInfoBean != null) {
                                        String bookName = bookInfoBean.getBookName();
                                        String author = bookInfoBean.getAuthor();
                                        String coverImageUrl = bookInfoBean.getBookUrl();
                                        readCoverView.binding.bookNameText.setText(bookName);
                                        readCoverView.binding.authorText.setText(author);
                                        int dp4 = DensityUtil.dp(8);
                                        ImageOptions transform = ((ImageOptions) new ImageOptions().placeholder(new ColorDrawable(-526345))).transform(new RoundedCornersTransform(dp4));
                                        com.bumptech.glide.Glide.with(readCoverView.binding.coverImage).load(coverImageUrl).apply(transform).into(
                                                new CoverImageTarget(readCoverView));
                                    }
                                }
                                pageView2.coverView = readCoverView;
                                readCoverView.setListener(new okhttp3.CoverPageListener(pageView2));
                                pageView2.addOverlay(pageView2.coverView);
                            }
                        }
                    }
                } else if (currentPage != null && currentPage.mode.equals("ad")) {
                    PageView pageView3 = this.pageView;
                    pageView3.dirty = true;
                    if (pageView3.attached && pageView3.actionListener != null) {
                        pageView3.bgBitmap = bitmap;
                        ReadAdView readAdView = pageView3.adView;
                        if (readAdView == null || !readAdView.getAdTag().equals(pageView3.loader.currentChapter.getChapteId())) {
                            PageView.PageActionListener pageActionListener3 = pageView3.actionListener;
                            PageLoader chapterSwitcher2 = pageView3.loader;
                            Objects.requireNonNull((ErrorItemHolder) pageActionListener3);
                            String format2 = String.format("%s-%s", Integer.valueOf(chapterSwitcher2.currentChapter.getBookId()), Integer.valueOf(chapterSwitcher2.currentChapter.getChapteId()));
                            Context context3 = pageView3.getContext();
                            ReadAdView readAdView2 = new ReadAdView(context3, format2);
                            pageView3.adView = readAdView2;
                            new AdLoader.Builder(readAdView2.getContext(), "ca-app-pub-0000000000000000/0000000000").forNativeAd(new NativeAdLoadedListener(readAdView2)).withAdListener(new NativeAdListener(readAdView2)).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
                            pageView3.adView.setListener(new ReadAdPageListener(pageView3));
                            pageView3.addOverlay(pageView3.adView);
                        } else {
                            pageView3.addOverlay(pageView3.adView);
                        }
                    }
                } else {
                    // Vertical steps: f3 follows a wrapped body line, textSize2 follows a
                    // paragraph's last line (ending in "\n"), titleTextSize2 follows a title line,
                    // and textSize3 follows the last title line.
                    float f3 = lineSpace + textPaint.getTextSize();
                    float textSize2 = titleSize + textPaint.getTextSize();
                    float titleTextSize2 = titleLineSpacing + titlePaint.getTextSize();
                    float textSize3 = titleTopSpacing + textPaint.getTextSize();
                    if (currentPage != null) {
                        int i5 = 0;
                        // The first titleLineCount lines are title lines, centred with the title
                        // paint. The last one is followed by the larger title-to-body gap.
                        while (i5 < currentPage.titleLineCount) {
                            String str3 = currentPage.lines.get(i5);
                            if (i5 == 0) {
                                // Only the first title line gets the extra titleTopSpacing above
                                // it.
                                statusBarHeight += titleTopSpacing;
                            }
                            canvas.drawText(str3, (int) (viewWidth - titlePaint.measureText(str3)) / 2, statusBarHeight, titlePaint);
                            statusBarHeight = i5 == currentPage.titleLineCount - 1 ? statusBarHeight + textSize3 : statusBarHeight + titleTextSize2;
                            i5++;
                        }
                        // Extra spacing spread over the body lines when little room is left at the bottom
                        float f4 = 0.0f;
                        if (currentPage.lines != null) {
                            int size = currentPage.lines.size() - currentPage.titleLineCount;
                            int i6 = 0;
                            float contentBottom = statusBarHeight;
                            int i7 = currentPage.titleLineCount;
                            while (i7 < currentPage.lines.size() - 1) {
                                if (currentPage.lines.get(i7).endsWith("\n")) {
                                    i6++;
                                    contentBottom += textSize2;
                                } else {
                                    contentBottom += f3;
                                }
                                i7++;
                            }
                            // Simulates the body height up to the second-to-last line. If the
                            // space left is not more than one line step, it is shared across the
                            // body lines. Example: 30px left, a 60px step and 20 body lines add
                            // 1.5px per line. A negative remainder tightens the lines instead.
                            float f5 = viewHeight - footerMargin * 2 - contentBottom;
                            if (!(f5 > f3)) {
                                Log.d("PageLoader", "calculateParaExtra paraCount:" + i6 + " top:" + contentBottom + " remain:" + f5 + " interval:" + f3 + " lines:" + size);
                                if (size != 0) {
                                    f4 = f5 / size;
                                }
                            }
                        }
                        int i9 = currentPage.lines == null ? 0 : currentPage.lines.size();
                        for (int i10 = currentPage.titleLineCount; i10 < i9; i10++) {
                            String str4 = currentPage.lines.get(i10);
                            // Letter spacing is reset before each line so every line is measured
                            // and drawn the same way as in paginateChapter.
                            textPaint.setLetterSpacing(0.0f);
                            canvas.drawText(str4, marginX, statusBarHeight, textPaint);
                            if (str4.endsWith("\n")) {
                                statusBarHeight += textSize2 + f4;
                            } else {
                                statusBarHeight += f3 + f4;
                            }
                        }
                        PageRequest pageRequest = currentPage;
                        // Purchase pages, the last page of a preview chapter, get a PurchaseView
                        // pinned to the bottom. When balance plus red envelope is below the sale
                        // price, task "4" is dispatched, and a parse failure of those strings is
                        // swallowed so the overlay is still shown.
                        if (pageRequest != null && "purchase".equals(pageRequest.mode)) {
                            PageView pageView4 = this.pageView;
                            pageView4.dirty = true;
                            if (pageView4.attached && pageView4.actionListener != null) {
                                pageView4.bgBitmap = bitmap;
                                try {
                                    ChapterContenBean chapterContenBean = pageView4.loader.currentChapter;
                                    int saleprice = Integer.valueOf(chapterContenBean.getSaleprice()).intValue();
                                    if (Integer.valueOf(chapterContenBean.getBalance()).intValue() + chapterContenBean.getRedEnvelope() < saleprice) {
                                        NotificationCenter.TaskDispatcher.dispatcher.dispatch("4");
                                    }
                                } catch (Exception unused) {
                                }
                                // A cached PurchaseView only gets the current chapter's data. A
                                // new one is wired to the holder's check-in flag, products, ad
                                // watch counter and refresh signal, and its ad countdown is
                                // started.
                                if (pageView4.purchaseView != null) {
                                    pageView4.purchaseView.setData(pageView4.loader.currentChapter);
                                } else {
                                    PageView.PageActionListener pageActionListener4 = pageView4.actionListener;
                                    PageLoader chapterSwitcher3 = pageView4.loader;
                                    ErrorItemHolder errorItemHolder3 = (ErrorItemHolder) pageActionListener4;
                                    Objects.requireNonNull(errorItemHolder3);
                                    PurchaseView purchaseView = new PurchaseView(pageView4.getContext());
                                    purchaseView.setCheckinVisible(errorItemHolder3.checkinVisible);
                                    purchaseView.setProducts(errorItemHolder3.products);
                                    MutableLiveData adWatchTimes = errorItemHolder3.adWatchTimes;
                                    MutableLiveData refreshData = errorItemHolder3.refreshSignal;
                                    purchaseView.adWatchTimes = adWatchTimes;
                                    purchaseView.refreshSignal = refreshData;
                                    purchaseView.startAdCountdown();
                                    purchaseView.binding.setAdLoading(refreshData);
                                    purchaseView.binding.setAdWatchTimes(adWatchTimes);
                                    purchaseView.setData(chapterSwitcher3.currentChapter);
                                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -2);
                                    layoutParams2.gravity = Gravity.BOTTOM;
                                    purchaseView.setLayoutParams(layoutParams2);
                                    pageView4.purchaseView = purchaseView;
                                    purchaseView.setListener(new PageRefreshListener(pageView4));
                                }
                                pageView4.addOverlay(pageView4.purchaseView);
                                Log.d("pageView", "purchaseView draw");
                            }
                        }
                        PageRequest pageRequest2 = currentPage;
                        // The comment block is placed at the current y, right under the last drawn
                        // line. A new PageEndCommentView is created on each draw of this page.
                        if (pageRequest2 != null && pageRequest2.mode.equals("comment")) {
                            System.out.println(String.format("VALUE_STRING_COMMENT_TYPE top:%f", Float.valueOf(statusBarHeight)));
                            PageView pageView5 = this.pageView;
                            pageView5.dirty = true;
                            if (pageView5.attached) {
                                PageView.PageActionListener pageActionListener5 = pageView5.actionListener;
                                if (pageActionListener5 != null) {
                                    pageView5.bgBitmap = bitmap;
                                    PageLoader chapterSwitcher4 = pageView5.loader;
                                    ErrorItemHolder errorItemHolder4 = (ErrorItemHolder) pageActionListener5;
                                    PageEndCommentView pageEndCommentView = new PageEndCommentView(pageView5.getContext(), chapterSwitcher4.currentChapter, statusBarHeight);
                                    pageEndCommentView.setListener(new PageEndCommentListener(errorItemHolder4));
                                    pageView5.addOverlay(pageEndCommentView);
                                }
                            }
                        }
                    }
                }
            } else {
                ((ErrorItemHolder) this.pageView.actionListener).chapterLoader.loadChapter(1);
            }
        }
        // Requests a redraw so both bitmaps are shown.
        this.pageView.invalidate();
    }

    /**
     * Fills pages and sets pageStatus from one chapter, and ends by notifying the listener
     * whatever the outcome. A null chapter means loading. Empty content sets pages to null and
     * takes a positive chapter.status, or STATUS_ERROR otherwise.
     */
    public final void paginateChapter(ChapterContenBean chapter) {
        PageRequest pageRequest;
        if (chapter != null) {
            if (!StringUtils.isEmpty(chapter.getContent())) {
                ArrayList<PageRequest> tmpList = new ArrayList<>();
                // The book's first chapter opens with a cover page, so its text pages start at
                // pageIndex 1.
                if (this.chapterIndex == 0) {
                    PageRequest coverCard = new PageRequest();
                    coverCard.mode = "cover";
                    tmpList.add(coverCard);
                }
                ArrayList<String> lines = new ArrayList<>();
                int remainingHeight = this.remainHeight;
                // The trailing "\n" marks the title's last line as a paragraph end.
                String title = chapter.getChapteName() + "\n";
                // The regex matches a literal backslash followed by n, so paragraphs are split on
                // that two-character sequence in the stored content, not on real line breaks.
                List<String> paragraphs = Arrays.asList(chapter.getContent().split("\\\\n"));
                boolean isTitle = true;
                int index = 0;
                int p2 = 0;
                while (true) {
                    // The title is laid out once first, and then each paragraph in order, until
                    // every paragraph is used.
                    if (isTitle || index < paragraphs.size()) {
                        if (isTitle) {
                            String paragraph = title;
                            remainingHeight -= this.titleTopSpacing;
                            while (paragraph.length() > 0) {
                                remainingHeight = (int) (remainingHeight - this.titlePaint.getTextSize());
                                // breakText returns how many characters fit in contentWidth. The
                                // scan then backs up to the last space or newline. For "Chapter
                                // One\n", if 9 characters fit ("Chapter O"), the line becomes
                                // "Chapter ". If there is no break point, the full fit is kept.
                                int breakText = this.titlePaint.breakText(paragraph, true, contentWidth, null);
                                // Back up to the last space or newline so words are not split
                                int end = breakText;
                                while (true) {
                                    if (paragraph.charAt(end - 1) == ' ' || paragraph.charAt(end - 1) == '\n') {
                                        breakText = end;
                                        break;
                                    } else if (end - 1 == 0) {
                                        break;
                                    } else
                                        end--;
                                }
                                String substring = paragraph.substring(0, breakText);
                                p2++;
                                if (!substring.equals("\n")) {
                                    // A punctuation mark that would start the next line is pulled
                                    // onto this one when the line ends in a non-space character.
                                    // "word" followed by "," becomes "word,".
                                    if (breakText < paragraph.length() && !Character.isWhitespace(paragraph.charAt(breakText - 1))
                                            && StringUtils.isPunctuation(paragraph.charAt(breakText))) {
                                        breakText++;
                                        substring = paragraph.substring(0, breakText);
                                    }
                                    remainingHeight -= this.titleLineSpacing;
                                    lines.add(substring);
                                }

                                paragraph = paragraph.substring(breakText);
                            }

                            // After the title, another top gap is charged and the last line's
                            // titleLineSpacing is refunded, so the title is followed by a full
                            // title-size gap.
                            remainingHeight -= this.titleTopSpacing;
                            remainingHeight += this.titleLineSpacing;
                            isTitle = false;
                        } else {

                            String paragraph = paragraphs.get(index);
                            index++;

                            // Skip empty paragraphs
                            if (!paragraph.equals("")) {
                                paragraph = androidx.appcompat.view.ValueJoiner.join(paragraph, "\n");
                                while (paragraph.length() > 0) {
                                    // Each line costs one text height. When the budget is used up,
                                    // the page is closed with a copy of its lines and the budget
                                    // is reset. The same remaining text is then tried again on the
                                    // fresh page.
                                    remainingHeight = (int) (remainingHeight - this.textPaint.getTextSize());
                                    // Page is full: start a new one
                                    if (remainingHeight <= 0) {
                                        pageRequest = new PageRequest();
                                        pageRequest.pageIndex = tmpList.size();
                                        pageRequest.title = chapter.getChapteName();
                                        pageRequest.lines = new ArrayList<>(lines);
                                        // titleLineCount is the number of leading title lines on this
                                        // page. p2 is reset to 0 below, so only the first text
                                        // page of a chapter has title lines.
                                        pageRequest.titleLineCount = p2;
                                        tmpList.add(pageRequest);
                                        lines.clear();
                                        remainingHeight = this.remainHeight;
                                        p2 = 0;
                                    } else {
                                        this.textPaint.setLetterSpacing(0.0f);
                                        int breakText = this.textPaint.breakText(paragraph, true, contentWidth, null);
                                        int end = breakText;
                                        while (true) {
                                            if (paragraph.charAt(end - 1) == ' ' || paragraph.charAt(end - 1) == '\n') {
                                                breakText = end;
                                                break;
                                            } else if (end - 1 == 0) {
                                                break;
                                            } else
                                                end--;
                                        }
                                        String substring = paragraph.substring(0, breakText);
                                        if (!substring.equals("\n")) {
                                            if (breakText < paragraph.length() && !Character.isWhitespace(paragraph.charAt(breakText - 1))
                                                    && StringUtils.isPunctuation(paragraph.charAt(breakText))) {
                                                breakText++;
                                                substring = paragraph.substring(0, breakText);
                                            }
                                            lines.add(substring);
                                            remainingHeight -= this.lineSpace;
                                        }
                                        paragraph = paragraph.substring(breakText);
                                    }
                                }
                                // A paragraph's last line is charged titleSize instead of
                                // lineSpace, which gives paragraphs their larger gap.
                                if (lines.size() != 0) {
                                    remainingHeight -= this.titleSize;
                                    remainingHeight += this.lineSpace;
                                }
                            }
                        }
                    } else {
                        break;
                    }
                }
                
                // Leftover lines form the final text page. In a preview chapter this page becomes
                // the purchase page.
                if (lines.size() != 0) {
                    pageRequest = new PageRequest();
                    pageRequest.pageIndex = tmpList.size();
                    pageRequest.title = chapter.getChapteName();
                    pageRequest.lines = new ArrayList<>(lines);
                    pageRequest.titleLineCount = p2;
                    if (chapter.isPreview()) {
                        pageRequest.mode = "purchase";
                    }
                    tmpList.add(pageRequest);
                    lines.clear();
                }
                // The ad page goes to the middle index and every later page is renumbered. With 6
                // pages it lands at index 3, and the old pages 3 to 5 become 4 to 6.
                if (tmpList.size() > 3 && !chapter.isPreview() && adEnabled) {
                    int adPosition = tmpList.size() / 2;
                    PageRequest adCard = new PageRequest();
                    adCard.pageIndex = adPosition;
                    adCard.mode = "ad";
                    tmpList.add(adPosition, adCard);
                    for (int i = adPosition; i < tmpList.size(); i++) {
                        tmpList.get(i).pageIndex = i;
                    }
                }
                // If the last page still has more than 143dp of budget (plus 50dp with the inset),
                // it becomes the comment page and the block is drawn under its text. Otherwise a
                // separate comment page is appended.
                if (tmpList.size() > 0 && !chapter.isPreview() && tmpList.get(tmpList.size() - 1).mode != "purchase") {
                    int index2 = tmpList.size() - 1;
                    boolean sufficient = remainingHeight > DensityUtil.dp(143) + (showTopInset ? DensityUtil.dp(50) : 0);
                    if (sufficient) {
                        tmpList.get(index2).mode = "comment";
                    } else {
                        PageRequest pageRequest2 = new PageRequest();
                        pageRequest2.pageIndex = tmpList.size();
                        pageRequest2.mode = "comment";
                        tmpList.add(pageRequest2);
                    }
                }
                // Only the book's last chapter gets an end page. drawPage turns that page into a
                // loadChapter(1) request.
                if (this.book != null && this.book.getBookChapterList() != null && this.book.getBookInfoBean() != null && this.chapterIndex == this.book.getBookInfoBean().getChapteNum() - 1) {
                    PageRequest endCard = new PageRequest();
                    endCard.pageIndex = tmpList.size();
                    endCard.mode = "end";
                    tmpList.add(endCard);
                }
                this.pages = tmpList;
            } else {
                this.pages = null;
            }
            if (this.pages != null) {
                // An empty page list is reported as empty and given one blank page, so getPage
                // always has something to return.
                if (this.pages.isEmpty()) {
                    this.pageStatus = STATUS_EMPTY;

                    // add empty page
                    PageRequest pageRequest2 = new PageRequest();
                    pageRequest2.lines = new ArrayList<>(1);
                    this.pages.add(pageRequest2);
                } else {
                    this.pageStatus = STATUS_FINISH;
                }
            } else {
                if (chapter.status > 0)
                    this.pageStatus = chapter.status;
                else
                    this.pageStatus = STATUS_ERROR;
                if (chapterListener != null)
                    Objects.requireNonNull(chapterListener);
            }
        } else {
            this.pageStatus = STATUS_LOADING;
        }
        notifyChapterChanged();
    }

    /**
     * Drops the neighbouring chapters and cached page lists, shows the loading state, and asks the
     * subclass (cast to ChapterSwitcher) for the new chapter. It then always runs the NEXT
     * animation, whatever the direction.
     */
    public void jumpToChapter(int direction, int newChapterIndex) {
        this.chapterIndex = newChapterIndex;
        ChapterSwitcher loader = (ChapterSwitcher) this;
        loader.prevPages = null;
        loader.cachedPages = null;
        loader.chapterBeans[0] = null;
        loader.chapterBeans[2] = null;
        loader.pageStatus = STATUS_LOADING;
        loader.pageView.refresh(false);
        loader.requestChapter(direction);
        pageView.animation.startAnimation(PageAnimation.Direction.NEXT);
    }

    /**
     * Runs the NONE animation to stop a turn in progress. Any exception from the animation is
     * swallowed.
     */
    public void cancelNavigation() {
        try {
            pageView.animation.startAnimation(PageAnimation.Direction.NONE);
        } catch (Exception ignored) {
        }
    }

    /**
     * Notifies the listener with the requested index before clamping. The index is then clamped
     * into range: 15 with 12 pages gives 11, and -1 gives 0. A null list returns a new blank page
     * that is not stored.
     */
    public final PageRequest getPage(int index) {
        int position;
        if (this.chapterListener != null) {
            this.chapterListener.onChapterSelected(index);
        }
        if (this.pages == null) {
            return new PageRequest();
        }
        if (index >= this.pages.size()) {
            position = this.pages.size() - 1;
        } else {
            position = index;
        }
        if (position < 0) {
            position = 0;
        }
        return this.pages.get(position);
    }

    /**
     * Requires pages to be non-null and non-empty.
     */
    public final PageRequest getLastPage() {
        int index = this.pages.size() - 1;
        if (this.chapterListener != null) {
            this.chapterListener.onChapterSelected(index);
        }
        return this.pages.get(index);
    }

    /**
     * Example at density 3 and font size 20: textSize is 30px and titleTextSize is 42px (30 plus
     * 4dp). With the default factor 0.5, lineSpace is 15 and titleLineSpacing is 21. Stored
     * factors outside (0, 1] fall back to 0.5.
     */
    public final void updateLayoutSizes(int fontSize) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.textSize = (int) ((density / 2) * fontSize);
        this.titleTextSize = this.textSize + DensityUtil.dp(4);
        
        Objects.requireNonNull(settings);
        SharedPreferences sp = AppPreferences.getInstance().prefs;
        float interLine = sp.getFloat("read_line_space", 0.5f);
        if (interLine <= 0 || interLine > 1) interLine = 0.5f;
        this.lineSpace = (int) (this.textSize * interLine);
        this.titleLineSpacing = (int) (this.titleTextSize * interLine);
        this.titleSize = this.textSize;
        this.titleTopSpacing = this.titleTextSize;
    }

    /**
     * Sets the index before prepareChapter so the subclass prepares the requested chapter, then
     * runs the NEXT animation.
     */
    public void nextChapter(int chapterIndex) {
        this.chapterIndex = chapterIndex;
        prepareChapter();
        pageView.animation.startAnimation(PageAnimation.Direction.NEXT);
    }

    /**
     * Stores the size, resizes both text paints, and repaginates only a finished chapter. The page
     * position is clamped: page index 20 in a chapter that now has 15 pages becomes 14.
     */
    public void setFontSize(int fontSize) {
        Objects.requireNonNull(settings);
        AppPreferences.getInstance().prefs.edit().putInt("read_font_size", fontSize).apply();
        
        updateLayoutSizes(fontSize);
        
        textPaint.setTextSize(textSize);
        titlePaint.setTextSize(titleTextSize);
        
        if (pageStatus == STATUS_FINISH) {
            paginateChapter(currentChapter);
            if (currentPage.pageIndex >= pages.size()) {
                currentPage.pageIndex = pages.size() - 1;
            }
            currentPage = pages.get(currentPage.pageIndex);
        }
        pageView.refresh(false);
    }

    /**
     * Times the reading for the screen: its first call, on the first chapter opened, starts the
     * reading timer; each later one, as the reader moves to another chapter, reports the time read
     * in the chapter left (paragraphPadding).
     */
    public final void paginate() {
        // Does nothing without a listener. With one, it calls handleLoadAck(false) on the
        // ReaderChapterListener's view model.
        if (this.chapterListener != null) {
            ((ReaderChapterListener) this.chapterListener).viewModel.handleLoadAck(false);
        }
    }

    /**
     * Posts the chapter name only when the index is inside the loaded chapter list, then publishes
     * the index and clears the loading flag. isLoadingLive is set to false only from the second
     * call onward, counted in loadCount.
     */
    public final void notifyChapterChanged() {
        if (this.chapterListener != null) {
            int chapterIndex = this.chapterIndex;
            ReaderChapterListener listener = (ReaderChapterListener) this.chapterListener;
            List<IndexBean> indexBeans = listener.viewModel.chapterListLive.getValue();
            if (indexBeans != null && indexBeans.size() > chapterIndex) {
                listener.viewModel.chapterNameLive.postValue(indexBeans.get(chapterIndex).getChaptername());
            }
            listener.viewModel.indexEvent.setValue(chapterIndex);
            listener.viewModel.setLoading(false);
            listener.viewModel.refreshChapters();
            listener.loadCount[0]++;
            if (listener.loadCount[0] >= 2) {
                listener.viewModel.isLoadingLive.setValue(Boolean.FALSE);
            }
            ChapterListener chapterListener2 = this.chapterListener;
            List<PageRequest> pages = this.pages;
            if (pages != null) {
                pages.size();
            }
            Objects.requireNonNull(chapterListener2);
        }
    }

    /**
     * The readiness check runs first and resets an error status to loading as a side effect.
     */
    public boolean hasPreviousChapter() {
        if (!isContentReady()) return false;
        if (book != null) {
            return chapterIndex > 0;
        }
        return false;
    }

    /**
     * Progress is the chapter index over the chapter count: chapter 5 of 20 gives 0.25. Any
     * exception, such as missing book info, leaves the result at 0.
     */
    public float getReadProgress() {
        float f = 0f;
        try {
            f = (float) this.chapterIndex / book.getBookInfoBean().getChapteNum();
            currentChapter.setReadProgress(f);
        } catch (Exception e) {
            // ignored
        }
        return f;
    }

    /**
     * Every theme except 6 is stored under "shared_read_bg" after being mapped through the helper.
     * Theme 6 is never stored but always applies its colours, even when colorLocked is set. The
     * colours come from the same helper keyed on themeIndex.
     */
    public void setBackgroundTheme(int themeIndex) {
        if (themeIndex != 6) {
            this.themeIndex = themeIndex;
            Objects.requireNonNull(settings);
            AppPreferences preferences = AppPreferences.getInstance();
            int storedTheme = com.adjust.sdk.ILllilIL_2.ILLllIiili(themeIndex);
            IntSetting.save(preferences.prefs, "shared_read_bg", storedTheme);
        }
        if (colorLocked && themeIndex != 6) {
            return;
        }
        textColor = com.adjust.sdk.ILllilIL_2.Ii1ilIIl1ll(themeIndex);
        backgroundColor = com.adjust.sdk.ILllilIL_2.ILllilIL(themeIndex);
        infoPaint.setColor(textColor);
        titlePaint.setColor(textColor);
        textPaint.setColor(textColor);
        batteryPaint.setColor(textColor);
        backgroundPaint.setColor(backgroundColor);
        pageView.refresh(false);
        PageView pageView = this.pageView;
        PurchaseView purchaseView = pageView.purchaseView;
        if (purchaseView != null) {
            purchaseView.refreshContent();
        }
        pageView.dirty = true;
        pageView.postInvalidate(); // Force UI redraw
    }

    /**
     * True while a later chapter exists. With 20 chapters, index 18 gives true and index 19 gives
     * false.
     */
    public boolean hasNextChapter() {
        if (!isContentReady()) return false;
        if (book == null) return false;
        if (book.getBookInfoBean() == null) return false;
        return chapterIndex < book.getBookInfoBean().getChapteNum() - 1;
    }

    /**
     * Loading and parsing states are not ready. An error status counts as ready but is reset to
     * loading here, so a navigation check retries the load.
     */
    public final boolean isContentReady() {
        if (pageStatus == STATUS_PARSE_ERROR || pageStatus == STATUS_PARING || pageStatus == STATUS_LOADING) {
            return false;
        }
        if (pageStatus == STATUS_ERROR) {
            pageStatus = STATUS_LOADING;
        }
        return true;
    }

    public abstract boolean hasCachedChapter();

    public abstract void prepareChapter();

    public abstract boolean hasPendingLoad();

    /**
     * Both base methods throw a NullPointerException via throw null, so a listener must override
     * any method that gets called. getPage always calls onChapterSelected.
     */
    public static class ChapterListener {
        public void onCategoryFinish(List<Integer> chapters) {
            throw null;
        }

        public void onChapterSelected(int index) {
            throw null;
        }
    }
}
