package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import pelrano.com.riseset.R;

/** View binding of layout/card_whats_new.xml (the promo of the more details setting). */
public final class CardWhatsNewBinding {
    private final FrameLayout rootView;
    public final TextView iconPromo;

    private CardWhatsNewBinding(FrameLayout rootView, TextView iconPromo) {
        this.rootView = rootView;
        this.iconPromo = iconPromo;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static CardWhatsNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_whats_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardWhatsNewBinding bind(View rootView) {
        return new CardWhatsNewBinding((FrameLayout) rootView, rootView.findViewById(R.id.icon_promo));
    }
}
