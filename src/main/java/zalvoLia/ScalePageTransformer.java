/*
 * Scales banner pages by their distance from the centred page. Each call logs its inputs and puts
 * the vertical pivot on the bottom edge. Pages more than one page away stay at mMinScale, and the
 * centred page is full size. The horizontal pivot moves so that shrinking pages lean toward the
 * centre.
 */
package zalvoLia;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.youth.banner.transformer.BasePageTransformer;

public class ScalePageTransformer extends BasePageTransformer {
    public float mMinScale = 0.85f;

    public ScalePageTransformer(float minScale) {
        this.mMinScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        Log.d("Banner", String.format("transformPage position:%f mMinScale:%f, defaultCenter:%f", position, mMinScale, 0.5f));
        int pageWidth = page.getWidth();
        page.setPivotY(page.getHeight());
        page.setPivotX(pageWidth / 2);

        if (position < -1.0f) { // (-∞,-1)
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
            // 设置X轴居中center = width
            page.setPivotX(pageWidth);
        } else if (position <= 1.0f) { // [-1,1]
            if (position < 0.0f) {    // [-1,0)
                // y=ax+b , y ∈ [minScale,1]
                // 即将左边移动, scale 需要恢复成 1, 逐步恢复
                float scaleFactor = mMinScale + (1 - mMinScale) * (position + 1);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // 设置X轴居中center = width * (0.5 - p * 0.5)
                page.setPivotX(pageWidth * (0.5f - position * 0.5f));
            } else {    // [0,1]
                // y=ax+b , y ∈ [minScale,1]
                float scaleFactor = mMinScale + (1 - mMinScale) * (-position + 1);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // 设置X轴居中center = width * (0.5 - p * 0.5)
                page.setPivotX((1 - position) * 0.5f * pageWidth);
            }
        } else { // (1,+∞)
            // 左下角作为缩放中心
            page.setPivotX(0);
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
        }
    }
}
