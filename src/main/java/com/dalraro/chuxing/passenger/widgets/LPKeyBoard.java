/*
 * Extends the platform Keyboard without adding behaviour. Each constructor passes its arguments to
 * the matching Keyboard constructor, which builds keys from an XML layout resource (optionally for
 * a mode id and a given width and height) or from a template and a character sequence laid out in
 * columns with horizontal padding.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.content.Context;
import android.inputmethodservice.Keyboard;

public class LPKeyBoard extends Keyboard {

    public LPKeyBoard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    public LPKeyBoard(Context context, int xmlLayoutResId, int modeId, int width, int height) {
        super(context, xmlLayoutResId, modeId, width, height);
    }

    public LPKeyBoard(Context context, int xmlLayoutResId, int modeId) {
        super(context, xmlLayoutResId, modeId);
    }

    public LPKeyBoard(Context context, int layoutTemplateResId, CharSequence characters, int columns, int horizontalPadding) {
        super(context, layoutTemplateResId, characters, columns, horizontalPadding);
    }
}
