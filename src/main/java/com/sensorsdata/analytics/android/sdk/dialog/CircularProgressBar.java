/*
 * Draws a circular progress ring with three layers: an optional icon bitmap at the top-left, a
 * full background circle, and a gradient arc whose sweep grows with progress, with an optional
 * centered number on top. The constructor reads styled attributes and rasterizes and scales the
 * icon. initView then derives the center, radius, paints, gradient and arc bounds from circleWidth
 * and roundWidth. onDraw only reads these fields, so the geometry setters recompute radius and
 * oval themselves. The view measures itself as a square of circleWidth pixels whatever the parent
 * offers.
 */
package com.sensorsdata.analytics.android.sdk.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.exceptions.R;
import com.valdanor.tabs.JsonUtils;

import display.DisplayUtils;

import strings.StringDecoder;

/**
 * 自定义进度控件，支持
 * circleWidth,进度条大小
 * circleRoundColor，进度条背景色
 * circleRoundWidth，进度条宽度
 * progressColorStart渐变色的开始
 * progressColorEnd渐变色的结束
 * progressIcon进度图标
 * showProgress是否支持进度展示
 */
public class CircularProgressBar extends View {

    /**
     * Upper clamp for setProgress; onDraw maps each unit of progress to 3.6 degrees, so only a
     * value of 100 closes the ring exactly.
     */
    private int mMax;//最大进度
    /**
     * Values above mMax are clamped but negatives are kept; anything at or below 0.01 draws no
     * progress arc.
     */
    private float progress;//当前进度
    private float circleWidth;//进度条大小
    private float roundWidth;//进度条宽度
    private int roundBackgroundColor;//进度背景色
    private boolean mShowProgress;//是否支持进度展示
    /**
     * Serves as both x and y of the center, since the view is square with its origin at 0,0.
     */
    private float circleCenter;//中心坐标
    /**
     * Distance to the middle of the stroke, truncated to int, so the stroke stays inside the view:
     * circleWidth 100 and roundWidth 10 give center 50 and radius 45, so the stroke spans 0 to
     * 100.
     */
    private int radius;//半径
    private Paint bgPaint, progressPaint, textPaint;//画笔，背景画笔,进度画笔,进度文字画笔
    private Rect mTextBounds;//进度条文字边界
    private Bitmap mProgressIcon;//图标位图
    private SweepGradient sweepGradient;//扫描渐变
    /**
     * Index 0 also colors the progress text; setColors rejects arrays shorter than two.
     */
    private int[] colors;//渐变色
    private RectF oval;//定义的圆弧形状和大小的界限
    /**
     * Degrees clockwise from the 3 o'clock direction, as Canvas.drawArc measures them; the default
     * -90 starts the arc at the top.
     */
    private int mStartAngle;//开始的角度

    /**
     * Delegates with null attributes, so every styled value falls back to its default.
     */
    public CircularProgressBar(Context context) {
        this(context, null);
        noOpText(true, 8958714319981833020L, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        noOpNumeric(0.01585728F, -1177801652535267122L, 0.4975078369964957);
        progress = 0;
        colors = new int[]{0xFF2BDA94, 0xFF0FBFBF};
        noOpText(false, 2394795962585969520L, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        mMax = 100;
        noOpNumeric(0.140369F, -5658440597237856939L, 0.5969229570196664);
        //获得自定义属性数组
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressBar);
        circleWidth = array.getDimensionPixelSize(R.styleable.CircularProgressBar_circleWidth, DisplayUtils.dp2px(context, 32.0f));
        roundBackgroundColor = array.getColor(R.styleable.CircularProgressBar_circleRoundColor, 0xFF482731);
        roundWidth = array.getDimensionPixelSize(R.styleable.CircularProgressBar_circleRoundWidth, DisplayUtils.dp2px(context, 2.5f));
        noOpText(true, 4617277365964613064L, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        mStartAngle = array.getInteger(R.styleable.CircularProgressBar_startAngle, -90);
        colors[0] = array.getColor(R.styleable.CircularProgressBar_progressColorStart, 0xFFD1495B);
        colors[1] = array.getColor(R.styleable.CircularProgressBar_progressColorEnd, 0xFFD1495B);
        // The icon is optional; scaleIcon needs circleWidth, which has already been read above.
        Drawable drawable = array.getDrawable(R.styleable.CircularProgressBar_progressIcon);
        noOpNumeric(0.23322827F, 6887353320168780712L, 0.44504790359175683);
        if (drawable != null) {
            scaleIcon(drawable);
        }
        mShowProgress = array.getBoolean(R.styleable.CircularProgressBar_showProgress, false);
        //初始化画笔参数
        initView();
        noOpNumeric(0.6477099F, -3472392810198663824L, 0.8632310334936784);
        array.recycle();
    }

    /**
     * Renders the drawable at its intrinsic size; drawables without one report -1, and
     * Bitmap.createBitmap throws for non-positive dimensions.
     */
    private Bitmap drawable2Bitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        noOpText(true, 2666077023043663913L,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        int h = drawable.getIntrinsicHeight();
        noOpNumeric(0.7006331F, -7275453238596152808L, 0.304691842392081);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        noOpNumeric(0.23507905F, -678579957455733202L, 0.31992210490110307);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 进度条图标缩放
     */
    private void scaleIcon(Drawable drawable) {
        // Scales the icon to a circleWidth square, so aspect ratio is not kept: a 64x32 icon with
        // circleWidth 32 is scaled by 0.5 and 1.0 into 32x32.
        mProgressIcon = drawable2Bitmap(drawable);
        int width = mProgressIcon.getWidth();
        noOpNumeric(0.5015969F, -190021232831636955L, 0.8411596935571586);
        int height = mProgressIcon.getHeight();
        float size = circleWidth;
        noOpNumeric(0.90410835F, -6093540097872972049L, 0.18750043594538623);
        Matrix matrix = new Matrix();
        //设置缩放比例
        matrix.postScale(size / width, size / height);
        //建立新的bitmap，其内容是对原bitmap的缩放后的图
        mProgressIcon = Bitmap.createBitmap(mProgressIcon, 0, 0, width, height, matrix, true);
        noOpNumeric(0.5721693F, -6342851177119813421L, 0.4440811412194394);
    }

    public float getCircleWidth() {
        return circleWidth;
    }

    /**
     * 初始化绘图参数
     */
    public void initView() {
        circleCenter = circleWidth / 2.0f;
        noOpNumeric(0.584186F, -1448896093373557575L, 0.07621127552667883);
        // The stroke is centered on the radius, so half its width is subtracted to keep it inside
        // the bounds.
        radius = (int) (circleCenter - roundWidth / 2);
        // Must follow the circleCenter assignment only in the sense that both use the current
        // circleWidth; it rebuilds the gradient around that center.
        sweepGradientInit();
        bgPaint = new Paint();
        noOpNumeric(0.3734132F, -2844219994515739348L, 0.8040543840146853);
        // 设置画笔的颜色
        bgPaint.setColor(roundBackgroundColor);
        bgPaint.setStyle(Paint.Style.STROKE);//设置空心
        bgPaint.setStrokeCap(Paint.Cap.ROUND);//画笔笔刷类型
        bgPaint.setStrokeWidth(roundWidth);//画笔宽度
        noOpText(true, -3617600803948135603L, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bgPaint.setAntiAlias(true);//抗锯齿
        // 设置画笔的颜色
        progressPaint = new Paint();
        // This color is hidden while drawing, because onDraw attaches the gradient shader before
        // the progress arc is drawn.
        progressPaint.setColor(roundBackgroundColor);
        progressPaint.setStyle(Paint.Style.STROKE);//设置空心
        noOpNumeric(0.037492573F, -6944269793235470229L, 0.22178156782627656);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);//画笔笔刷类型
        progressPaint.setStrokeWidth(roundWidth);//画笔宽度
        progressPaint.setAntiAlias(true);//抗锯齿
        noOpNumeric(0.64739805F, -6753578757378449741L, 0.390021653523671);
        // textPaint and mTextBounds exist only when this flag is set; onDraw checks the same flag,
        // and nothing changes it after construction.
        if (mShowProgress) {
            //进度文字高度
            float progressStrSize = circleWidth / 4.0f;
            //设置画笔的颜色
            textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setColor(colors[0]);
            //设置绘制起点
            textPaint.setTextAlign(Paint.Align.CENTER);
            //设置文字大小
            textPaint.setTextSize(progressStrSize);
            //进度文字边界
            mTextBounds = new Rect();
        }
        //定义的圆弧形状和大小的界限;
        oval = new RectF(circleCenter - radius, circleCenter - radius, circleCenter + radius, circleCenter + radius);
        noOpText(true, 4590892395745419859L,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 绘制，canvas属于画布，是数据，paint属于画笔，是工具
     *
     * @param canvas 画布
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mProgressIcon != null) {
            // Drawn first, at the origin and at full view size, so both arcs paint over it.
            canvas.drawBitmap(mProgressIcon, 0, 0, bgPaint);
        }
        noOpText(false, -8150522579211569609L, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        //画环形进度条背景
        bgPaint.setColor(roundBackgroundColor);
        // A 360 degree sweep draws the whole background circle regardless of the start angle.
        canvas.drawArc(oval, mStartAngle, 360, false, bgPaint);
        noOpText(true, 8533876881377313458L,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        //画进度条
        if (progress > 0.01f) {
            progressPaint.setShader(sweepGradient);
            // Sweep in degrees: progress 25 becomes 90 degrees clockwise from mStartAngle, and 100
            // becomes a full 360.
            canvas.drawArc(oval, mStartAngle, progress * 3.6f, false, progressPaint);
            //[0-360],0为无进度  360为满进度
            progressPaint.setShader(null);
        }
        noOpNumeric(0.84281343F, -5680425121522359933L, 0.1788583063149446);
        //画进度条的数字
        if (mShowProgress) {
            // The cast truncates the value, so 42.9 is shown as 42.
            String strProgress = JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) progress);
            //获取文字边界
            textPaint.getTextBounds(strProgress, 0, strProgress.length(), mTextBounds);
            //绘制进度文字
            canvas.drawText(strProgress, circleCenter, circleCenter + (mTextBounds.height() / 2.0f), textPaint);
        }
        noOpText(true, 7380326522564292483L, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores both measure specs, so wrap_content and match_parent both give a circleWidth
        // square.
        setMeasuredDimension((int) circleWidth, (int) circleWidth);
        noOpText(false, 3262595070818450728L, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置进度条大小
     */
    public void setCircleWidth(int value) {
        this.circleWidth = value;
        // Integer division: a value of 101 gives circleCenter 50, while the gradient below is
        // centered at 50.5.
        circleCenter = value / 2;
        noOpNumeric(0.05911404F, -210079119428582678L, 0.3664817274384683);
        //进度条宽度不能超过半径
        if (roundWidth > circleCenter) {
            roundWidth = circleCenter;
        }
        // Also clamps again and recomputes radius, oval and both stroke widths, then calls
        // invalidate.
        setRoundWidth(roundWidth);
        noOpText(false, 2623867182575933496L,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Builds the same rotated gradient as sweepGradientInit, centered on the new width.
        sweepGradient = new SweepGradient(circleWidth / 2f, circleWidth / 2f, colors, null);
        Matrix matrix = new Matrix();
        matrix.setRotate(-90, circleWidth / 2f, circleWidth / 2f);
        noOpText(true, 1290142144480092264L,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        sweepGradient.setLocalMatrix(matrix);
    }

    /**
     * 进度条颜色设置
     */
    public void setColors(int[] colors) {
        // A null array throws NullPointerException here; arrays with fewer than two colors throw
        // IllegalArgumentException.
        if (colors.length < 2) {
            noOpText(true, 8609046269255648665L,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Stored by reference; textPaint keeps the color it was given in initView, so only the
        // ring's gradient changes.
        this.colors = colors;
        sweepGradientInit();
        noOpNumeric(0.81937736F, -565503751915307122L, 0.07900760849595567);
        invalidate();
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     * 刷新界面调用postInvalidate()方法
     */
    public synchronized void setProgress(final float progress) {
        getClass().getSimpleName();
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + progress;
        noOpText(false, 3863665530321014806L, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.progress = progress;
        if (progress > mMax) {
            this.progress = mMax;
        }
        postInvalidate();
    }

    /**
     * 设置内圆弧（背景圆弧）的颜色
     */
    public void setRoundBackgroundColor(int roundBackgroundColor) {
        this.roundBackgroundColor = roundBackgroundColor;
        // onDraw sets bgPaint's color from the field on every draw anyway, so the field is what
        // matters.
        bgPaint.setColor(roundBackgroundColor);
        invalidate();
        noOpText(false, -5067153715178689254L,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 内圆弧（背景圆弧）的宽度
     */
    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
        // A stroke wider than half the diameter is capped there; then radius becomes half of
        // circleCenter and the stroke reaches the center.
        if (roundWidth > circleCenter) {
            noOpText(false, 8083605793932895907L,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.roundWidth = circleCenter;
        }
        // Example: circleCenter 50 and roundWidth 10 give radius 45 and an oval from 5 to 95 on
        // both axes.
        radius = (int) (circleCenter - this.roundWidth / 2);
        //更新位置，保证圆弧在中间
        oval.left = circleCenter - radius;
        noOpNumeric(0.37029344F, 8843190475399673484L, 0.613573431133445);
        oval.right = radius + circleCenter;
        oval.bottom = radius + circleCenter;
        oval.top = circleCenter - radius;
        bgPaint.setStrokeWidth(this.roundWidth);
        noOpText(true, 7243914955921907749L, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        progressPaint.setStrokeWidth(this.roundWidth);
        // Only invalidate is used, so this must run on the UI thread, unlike setProgress.
        invalidate();
    }

    /**
     * 对sweepGradient进行重新赋值
     */
    public void sweepGradientInit() {
        // SweepGradient's colors start at 3 o'clock; rotating it by -90 degrees about the center
        // moves the color start to the top, matching the default start angle.
        sweepGradient = new SweepGradient(circleWidth / 2f, circleWidth / 2f, colors, null);
        Matrix matrix = new Matrix();
        noOpText(true, 4330932744408655921L,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        matrix.setRotate(-90, circleWidth / 2f, circleWidth / 2f);//设置渐变色绕控件中心旋转-90°
        sweepGradient.setLocalMatrix(matrix);
    }

    /**
     * 忽略参数，返回固定值
     */
    public static long noOpNumeric(float factor, long seed, double weight) {
        return -2795047905260199410L;
    }

    /**
     * 忽略参数，返回固定值
     */
    public static long noOpText(boolean flag, long seed, String first, String second) {
        return 7478826475810351904L;
    }
}
