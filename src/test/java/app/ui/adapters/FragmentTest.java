/*
 * Checks how a CompatAdapter built around a FragmentCoordinator routes an activity result to a
 * hosted fragment, and how one built around a FragmentHandle refreshes that handle's owner. JUnit
 * makes a new instance for each test, so each test starts with an empty delivery log and launch
 * queue and one indexed fragment, "f1".
 */
package app.ui.adapters;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import activity.ResultData;
import fragments.FragmentCoordinator;
import fragments.FragmentHandle;
import fragments.HostedFragment;
import fragments.LaunchRecord;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentTest {
    final List<Object> delivered = new ArrayList<>();
    final FragmentCoordinator coordinator = new FragmentCoordinator();
    final CompatAdapter adapter = new CompatAdapter(0, coordinator);

    {
        // The fragment logs each delivery as one list of request code, result code and intent, so
        // a test can compare whole deliveries with a single assertEquals.
        coordinator.index.add(new HostedFragment("f1") {
            @Override
            public void deliverResult(int requestCode, int resultCode, Intent data) {
                delivered.add(List.of(requestCode, resultCode, data));
            }
        });
    }

    @Test
    public void resultGoesToTheFragmentOfTheOldestLaunch() {
        // Two launches for the same fragment are queued, and the expected delivery carries request
        // code 7, so one result goes to the first-added launch only.
        coordinator.launchedIntentSenders.add(new LaunchRecord("f1", 7));
        coordinator.launchedIntentSenders.add(new LaunchRecord("f1", 8));
        Intent data = new Intent("picked");
        adapter.onActivityResult(new ResultData(Activity.RESULT_OK, data));
        assertEquals(List.of(List.of(7, Activity.RESULT_OK, data)), delivered);
    }

    @Test
    public void resultWithoutLaunchOrFragmentIsDropped() {
        // The first call has no launch queued. The second has a launch naming "gone", which no
        // indexed fragment has. Neither may deliver, yet the last assertion expects the unmatched
        // record to be taken off the queue.
        adapter.onActivityResult(new ResultData(Activity.RESULT_OK, null));
        coordinator.launchedIntentSenders.add(new LaunchRecord("gone", 7));
        adapter.onActivityResult(new ResultData(Activity.RESULT_OK, null));
        assertTrue(delivered.isEmpty());
        assertTrue(coordinator.launchedIntentSenders.isEmpty());
    }

    @Test
    public void refreshRefreshesTheOwner() {
        // A one-element array lets the lambda below change a count that the test can read
        // afterwards.
        int[] refreshed = new int[1];
        FragmentHandle handle = new FragmentHandle();
        handle.owner = () -> refreshed[0]++;
        new CompatAdapter(0, handle).refresh();
        assertEquals(1, refreshed[0]);
    }
}
