/*
 * Manages one swappable transformer inside a CompositePageTransformer. Each updateTransformer call
 * removes the previous transformer, then adds a reverse or default one built with the given page
 * size. configRef keeps the PageConfig created at construction, even if getPageConfig later
 * replaces a nulled pageConfig.
 */
package app.viewpager.transform;

import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Objects;

public class PageTransformController {
    
    public final CompositePageTransformer compositeTransformer;
    public final PageConfigRef configRef;
    public ViewPager2.PageTransformer activeTransformer;
    
    public PageConfig pageConfig = new PageConfig();
    
    public MarginPageTransformer marginTransformer;
    
    public PageTransformController() {
        configRef = new PageConfigRef(pageConfig);
        compositeTransformer = new CompositePageTransformer();
    }
    
    public void updateTransformer(boolean isReverse, float pageSizePx) {
        // Removing the previous transformer first means repeated calls swap the transformer
        // instead of stacking several.
        if (activeTransformer != null) {
            compositeTransformer.removeTransformer(activeTransformer);
        }
        
        if (isReverse) {
            // Throws NullPointerException if pageConfig was set to null, before the reverse
            // transformer is created.
            Objects.requireNonNull(pageConfig);
            activeTransformer = new transformer.ReversePageTransformer(0, pageSizePx, 0f, 1f, 0f);
        } else {
            activeTransformer = new transformer.DefaultPageTransformer(pageSizePx);
        }
        compositeTransformer.addTransformer(activeTransformer);
    }
    
    public PageConfig getPageConfig() {
        if (pageConfig == null) {
            pageConfig = new PageConfig();
        }
        return pageConfig;
    }
}
