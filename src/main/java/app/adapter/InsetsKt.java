package app.adapter;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import runtime.Checks;

public abstract class InsetsKt {
    public static final void applySystemBarsPadding(View view) {
        Checks.checkParameterNotNull(view, "<this>");
        // Replaces any listener already set on the view. Padding is recomputed each time insets
        // are dispatched to it.
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsKt::applyInsetsPadding);
    }

    private static final WindowInsetsCompat applyInsetsPadding(View view, WindowInsetsCompat insets) {
        Checks.checkParameterNotNull(view, "v");
        Checks.checkParameterNotNull(insets, "insets");
        int top = insets.f(WindowInsetsCompat.Type.d()).b;
        int bottom = insets.f(WindowInsetsCompat.Type.d()).d;
        // The view's own padding is overwritten, not added to.
        view.setPadding(insets.f(WindowInsetsCompat.Type.d()).a, top, insets.f(WindowInsetsCompat.Type.d()).c, bottom);
        return WindowInsetsCompat.b;
    }
}
