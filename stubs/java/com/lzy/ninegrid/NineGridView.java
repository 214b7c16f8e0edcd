// Stand-in for the NineGridView image-grid library: up to nine images in a grid, loaded through a shared ImageLoader.
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * One image is shown alone, {@link #setSingleImageRatio} (width / height) deciding its shape;
 * four are shown 2 x 2; any other count is shown three to a row. At most nine are shown. Each
 * image is loaded through the static {@link ImageLoader} when it is laid out, so a loader set
 * after {@link #setAdapter} still serves that grid.
 */
public class NineGridView extends ViewGroup {

    /** Loads a grid image into its ImageView. */
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    private static final int MAX_COUNT = 9;
    private static ImageLoader imageLoader;

    private final int gap;
    private final int singleImageMaxSize;
    private float singleImageRatio = 1.0f;
    private NineGridViewAdapter adapter;
    /** The URL each cell last handed to the loader, so a relayout does not load it again. */
    private final String[] shownUrls = new String[MAX_COUNT];
    private int columns;
    private int rows;
    private int cellSize;
    private int singleWidth;
    private int singleHeight;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = dp(3);
        singleImageMaxSize = dp(250);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    /** Width divided by height of a lone image. */
    public void setSingleImageRatio(float ratio) {
        singleImageRatio = ratio;
        requestLayout();
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        List<ImageInfo> infos = adapter == null ? null : adapter.getImageInfo();
        int count = infos == null ? 0 : Math.min(infos.size(), MAX_COUNT);
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < count) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView);
        }
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView child = (ImageView) getChildAt(i);
            shownUrls[i] = null;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NineGridViewAdapter current = NineGridView.this.adapter;
                    current.onImageItemClick(getContext(), NineGridView.this, index, current.getImageInfo());
                }
            });
        }
        columns = count == 4 ? 2 : Math.min(count, 3);
        rows = columns == 0 ? 0 : (count + columns - 1) / columns;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = singleImageMaxSize;
        }
        int available = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        if (count == 1) {
            singleWidth = Math.min(available, singleImageMaxSize);
            singleHeight = (int) (singleWidth / (singleImageRatio > 0 ? singleImageRatio : 1.0f));
            if (singleHeight > singleImageMaxSize) {
                // A very tall image is capped, keeping its shape.
                singleWidth = (int) (singleWidth * (singleImageMaxSize / (float) singleHeight));
                singleHeight = singleImageMaxSize;
            }
            measureCell(getChildAt(0), singleWidth, singleHeight);
            height = singleHeight;
        } else if (count > 1) {
            // Cells keep the size of a three-column row, also in the 2 x 2 layout.
            cellSize = Math.max(0, (available - gap * 2) / 3);
            for (int i = 0; i < count; i++) {
                measureCell(getChildAt(i), cellSize, cellSize);
            }
            height = cellSize * rows + gap * (rows - 1);
        }
        if (count > 0) {
            height += getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    private static void measureCell(View child, int w, int h) {
        child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        List<ImageInfo> infos = adapter == null ? null : adapter.getImageInfo();
        for (int i = 0; i < count; i++) {
            ImageView child = (ImageView) getChildAt(i);
            int left = getPaddingLeft();
            int top = getPaddingTop();
            if (count == 1) {
                child.layout(left, top, left + singleWidth, top + singleHeight);
            } else {
                left += (i % columns) * (cellSize + gap);
                top += (i / columns) * (cellSize + gap);
                child.layout(left, top, left + cellSize, top + cellSize);
            }
            String url = infos.get(i).getThumbnailUrl();
            if (imageLoader != null && (shownUrls[i] == null || !shownUrls[i].equals(url))) {
                shownUrls[i] = url;
                imageLoader.onDisplayImage(getContext(), child, url);
            }
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
