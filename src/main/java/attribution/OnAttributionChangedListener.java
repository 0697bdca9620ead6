package attribution;

import com.adjust.sdk.AdjustAttribution;

/** Told when the install's attribution becomes known or changes. */
public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
