package databinding;

import android.view.View;
import android.widget.TextView;

import pelrano.com.riseset.R;

/** View binding of layout/card_whats_new.xml (the promo of the more details setting). */
public final class CardWhatsNewBinding {
    public final TextView iconPromo;

    private CardWhatsNewBinding(TextView iconPromo) {
        this.iconPromo = iconPromo;
    }

    public static CardWhatsNewBinding bind(View rootView) {
        return new CardWhatsNewBinding(rootView.findViewById(R.id.icon_promo));
    }
}
