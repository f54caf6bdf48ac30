package pelrano.com.riseset.mainActivity;

import static org.junit.Assert.assertEquals;
import static pelrano.com.riseset.mainActivity.MainTesting.add;
import static pelrano.com.riseset.mainActivity.MainTesting.all;
import static pelrano.com.riseset.mainActivity.MainTesting.waitUntil;

import androidx.lifecycle.Observer;

import app.model.Location;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** MainViewModel.updateState: which location is selected when the stored list changes. */
@RunWith(RobolectricTestRunner.class)
public class MainViewModelTest {
    private final Observer<MainState> observer = state -> { };

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private MainViewModel loaded() {
        MainViewModel model = new MainViewModel();
        model.getState().observeForever(observer);
        waitUntil(() -> model.getState().getValue() instanceof MainState.LoadedState);
        return model;
    }

    private static Location selected(MainViewModel model) {
        return ((MainState.LoadedState) model.getState().getValue()).getSelectedLocation();
    }

    @Test
    public void newestLocationBecomesTheSelection() {
        add("Vienna");
        MainViewModel model = loaded();
        model.addLocation(new Location(null, 49.2, 16.6, "Brno", 0));
        waitUntil(() -> "Brno".equals(selected(model).getPlaceName()));
        assertEquals(all().get(1), selected(model));
    }
}
