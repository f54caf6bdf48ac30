package base;

import app.model.PremiumFeature;

/**
 * An activity that acts on a premium feature once it is bought, e.g. MainActivity adds the
 * location it was asked for.
 */
public class PremiumActivity extends BaseActivity {
    @Override
    public void onPremiumFeatureChanged(PremiumFeature premiumFeature) {
        super.onPremiumFeatureChanged(premiumFeature);
        onPremiumFeatureAllowed(premiumFeature);
    }

    public void onPremiumFeatureAllowed(PremiumFeature premiumFeature) {
    }
}
