/*
 * Models what the main screen can show: loading, a first run with no locations, or a loaded list
 * with a selected location and its sun-info settings. LoadingState and FirstRunState are single
 * shared instances, so a type check identifies them. LoadedState is an immutable value compared
 * field by field. MainActivity.renderState dispatches on these three types and throws for any
 * other subclass.
 */
package pelrano.com.riseset.mainActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model.DaySunInfoSettings;
import app.model.Location;

import java.util.List;

public abstract class MainState {
    public static final class LoadingState extends MainState {
        public static final LoadingState INSTANCE = new LoadingState();
        private LoadingState() {
            super(null);
        }
    }

    public static final class FirstRunState extends MainState {
        public static final FirstRunState INSTANCE = new FirstRunState();
        private FirstRunState() {
            super(null);
        }
    }

    public static final class LoadedState extends MainState {
        /**
         * All three fields are non-null, which both the constructor and copy enforce.
         */
        private final List<Location> locations;
        private final Location selectedLocation;
        private final DaySunInfoSettings settings;

        public LoadedState(List<Location> locations, Location selectedLocation, DaySunInfoSettings settings) {
            super(null);
            Intrinsics.checkNotNullParameter(locations, "locations");
            Intrinsics.checkNotNullParameter(selectedLocation, "selectedLocation");
            Intrinsics.checkNotNullParameter(settings, "settings");
            this.locations = locations;
            this.selectedLocation = selectedLocation;
            this.settings = settings;
        }

        /**
         * Each bit of mask replaces one argument with this state's current value: 1 for locations,
         * 2 for selectedLocation and 4 for settings. Example: mask 6 with a new list keeps the
         * selection and settings and swaps only the list, while mask 0 uses all three arguments as
         * given. A null argument whose bit is clear fails copy's null checks, and marker is never
         * read.
         */
        public static LoadedState copyWithDefaults(LoadedState loadedState, List list, Location location, DaySunInfoSettings daySunInfoSettings, int mask, Object marker) {
            if ((mask & 1) != 0) {
                list = loadedState.locations;
            }
            if ((mask & 2) != 0) {
                location = loadedState.selectedLocation;
            }
            if ((mask & 4) != 0) {
                daySunInfoSettings = loadedState.settings;
            }
            return loadedState.copy(list, location, daySunInfoSettings);
        }

        public final List<Location> getLocations() {
            return this.locations;
        }

        public final Location getSelectedLocation() {
            return this.selectedLocation;
        }

        public final DaySunInfoSettings getSettings() {
            return this.settings;
        }

        /**
         * Two loaded states are equal exactly when their lists, selected locations and settings
         * are equal by their own equals methods.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadedState)) {
                return false;
            }
            LoadedState loadedState = (LoadedState) obj;
            if (!Intrinsics.areEqual(this.locations, loadedState.locations)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.selectedLocation, loadedState.selectedLocation)) {
                return false;
            }
            return Intrinsics.areEqual(this.settings, loadedState.settings);
        }

        @Override
        public int hashCode() {
            // Mixes the same three fields that equals uses, so equal states get equal hashes. With
            // field hashes a, b and c the result is (a*31 + b)*31 + c, and int overflow wraps
            // around.
            return (((this.locations.hashCode() * 31) + this.selectedLocation.hashCode()) * 31) + this.settings.hashCode();
        }

        @Override
        public String toString() {
            List<Location> list = this.locations;
            Location location = this.selectedLocation;
            DaySunInfoSettings daySunInfoSettings = this.settings;
            return "LoadedState(locations=" + list + ", selectedLocation=" + location + ", settings=" + daySunInfoSettings + ")";
        }

        public final LoadedState copy(List<Location> locations, Location selectedLocation, DaySunInfoSettings settings) {
            Intrinsics.checkNotNullParameter(locations, "locations");
            Intrinsics.checkNotNullParameter(selectedLocation, "selectedLocation");
            Intrinsics.checkNotNullParameter(settings, "settings");
            return new LoadedState(locations, selectedLocation, settings);
        }
    }

    /**
     * The only real constructor is private. Subclasses reach it through the marker overload, whose
     * argument is ignored.
     */
    private MainState() {
    }

    public MainState(DefaultConstructorMarker marker) {
        this();
    }
}
