/*
 * Drives CompatAdapter.callRemote against in-process Binder objects and checks both what the
 * service receives and how the ResultSource is completed. RemoteService parses each transaction
 * and keeps what it got. For API calls it answers through the callback binder with a copy of the
 * request bundle, so a test can see that answer land in the source.
 */
package app.ui.adapters;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;

import api.ApiClient;
import api.ApiHost;
import api.ApiRequest;
import model.Payload;
import remote.RemoteService;
import service.ServiceClient;
import tasks.ResultSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteCallTest {
    /**
     * Builds a one-entry bundle under "key", so a test can check that the value survives
     * parcelling on its way to the service.
     */
    static Bundle values(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("key", value);
        return bundle;
    }

    @Test
    public void serviceCallSendsThePayloadThenSetsTheResult() {
        RemoteService service = new RemoteService();
        ResultSource source = new ResultSource();
        new CompatAdapter(3, new Payload(values("payload"))).callRemote(new ServiceClient(service), source);
        assertEquals("payload", service.payload.values.getString("key"));
        // The service transaction is one-way, so the source completes with a null result.
        assertTrue(source.complete);
        assertNull(source.result);
    }

    @Test
    public void deadServiceLeavesTheResultUnset() {
        // Every transaction on this binder throws, which is how a call to a service whose process
        // has died fails.
        Binder dead = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws DeadObjectException {
                throw new DeadObjectException();
            }
        };
        ResultSource source = new ResultSource();
        CompatAdapter adapter = new CompatAdapter(3, new Payload(values("payload")));
        // The exception must escape callRemote, and the source must stay incomplete, so a failed
        // send never sets a result.
        assertThrows(DeadObjectException.class, () -> adapter.callRemote(new ServiceClient(dead), source));
        assertFalse(source.complete);
    }

    @Test
    public void apiCallCompletesWithTheServicesAnswer() {
        RemoteService service = new RemoteService();
        ResultSource source = new ResultSource();
        new CompatAdapter(new ApiHost(), new ApiRequest(values("request"))).callRemote(new ApiClient(service), source);
        assertEquals("request", service.request.values.getString("key"));
        assertTrue(source.complete);
        // The result is the bundle the service sent back over the callback, a copy of the request
        // values, so "request" here proves that the answer took the callback path.
        assertEquals("request", ((Bundle) source.result).getString("key"));
    }
}
