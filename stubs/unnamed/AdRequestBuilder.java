// Stands in for the ad service, which cannot be had here: only what the app calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad service's request, which cannot be had here. It only collects the test
 * device ids it is given; AdView's stand-in sends nothing.
 */
public final class AdRequestBuilder {

    public static final String TEST_EMULATOR = "TEST_EMULATOR";

    private final List<String> testDevices = new ArrayList<>();

    public AdRequestBuilder addTestDevice(String device) {
        testDevices.add(device);
        return this;
    }
}
