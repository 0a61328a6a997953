/*
 * An immutable style with one optional background; the Builder collects it, and build passes the
 * reference to a new TemplateStyle.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** How DSLR_TemplateView draws a native ad; built with TemplateStyle.Builder. */
public class TemplateStyle {
    public final Drawable mainBackground;

    public TemplateStyle(Drawable mainBackground) {
        this.mainBackground = mainBackground;
    }

    public static class Builder {
        /**
         * Null until it is set; a style built with null leaves the background of DSLR_TemplateView
         * unchanged.
         */
        public Drawable mainBackground;

        public Builder setMainBackground(Drawable mainBackground) {
            this.mainBackground = mainBackground;
            return this;
        }

        public TemplateStyle build() {
            return new TemplateStyle(mainBackground);
        }
    }
}
