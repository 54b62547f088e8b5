// Small stand-in for the outside PulseView library, written for this app: a plain view.
package com.gigamole.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Plain view in place of the pulse animation. */
public class PulseView extends View {

    public PulseView(Context context) {
        super(context);
    }

    public PulseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
