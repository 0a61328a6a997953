/*
 * A frame that inflates its own child views and fills two text views from a native ad object; a
 * style object can replace its background.
 */
package com.zalvator.dslrcamera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.NativeAdContent;
import unnamed.TemplateStyle;

/** Shows an AdMob native ad: its headline and body, on the style's background. */
public class DSLR_TemplateView extends FrameLayout {
    public TextView headlineView;
    public TextView bodyView;

    public DSLR_TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true for attachToRoot adds the inflated children under this FrameLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.dslr_template_view, this, true);
        headlineView = findViewById(R.id.template_headline);
        bodyView = findViewById(R.id.template_body);
    }

    public void setStyles(TemplateStyle styles) {
        // A style with a null background keeps the current background rather than clearing it.
        if (styles.mainBackground != null) {
            setBackground(styles.mainBackground);
        }
    }

    public void setNativeAd(NativeAdContent nativeAd) {
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
    }
}
