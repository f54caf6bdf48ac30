/*
 * Makes a view pad itself by the system bar insets. The installed listener reruns on each insets
 * dispatch and sets all four paddings from the current bar sizes.
 */
package app.adapter;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class InsetsKt {
    public static final void applySystemBarsPadding(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsKt::applyInsetsPadding);
    }

    private static final WindowInsetsCompat applyInsetsPadding(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(insets, "insets");
        int top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        int bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        // Replaces any padding set earlier, such as in layout, rather than adding to it.
        view.setPadding(insets.getInsets(WindowInsetsCompat.Type.systemBars()).left, top, insets.getInsets(WindowInsetsCompat.Type.systemBars()).right, bottom);
        // Returning CONSUMED stops these insets from being passed on to the view's children.
        return WindowInsetsCompat.CONSUMED;
    }
}
