/*
 * Holds the premium dialog's LinearLayout root with a price text and a progress bar. The
 * one-argument inflate passes no parent and never attaches. The three-argument form adds the root
 * to the parent only when attachToParent is set. Both then bind, which finds the two children
 * once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import pelrano.com.riseset.R;

/** View binding of layout/premium_dialog.xml. */
public final class PremiumDialogBinding {
    private final LinearLayout rootView;
    public final TextView price;
    public final ProgressBar progress;

    private PremiumDialogBinding(LinearLayout rootView, TextView price, ProgressBar progress) {
        this.rootView = rootView;
        this.price = price;
        this.progress = progress;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PremiumDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PremiumDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.premium_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PremiumDialogBinding bind(View rootView) {
        // A missing id leaves its field null. The root cast throws if the layout's root is not a
        // LinearLayout.
        return new PremiumDialogBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.price),
                rootView.findViewById(R.id.progress));
    }
}
