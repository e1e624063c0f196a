/*
 * McsSdkService's proxy parcels a Bundle (or null) through Binder.transact to the stub, which
 * reads it back; asInterface gives the local stub itself and a proxy for any other binder.
 */
package com.nordera.minlove.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;

import aidl.service.McsSdkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class McsSdkServiceTest {

    @Test
    public void bundlePassesFromProxyToStubThroughAParcel() throws Exception {
        List<Bundle> received = new ArrayList<>();
        // The stub subclass records every Bundle that reaches sendBundle.
        McsSdkService.McsSdkServiceStub stub = new McsSdkService.McsSdkServiceStub() {
            @Override
            public void sendBundle(Bundle bundle) {
                received.add(bundle);
            }
        };
        // A local stub returns itself from asInterface, with no proxy in between.
        assertSame(stub, McsSdkService.McsSdkServiceStub.asInterface(stub));
        // A binder that is not this stub is wrapped in a proxy.
        assertTrue(McsSdkService.McsSdkServiceStub.asInterface(new Binder()) instanceof McsSdkService.McsSdkServiceStub.McsSdkServiceProxy);

        // Wrapping the stub directly in a proxy sends each call through transact and a Parcel, not
        // through a direct method call.
        McsSdkService proxy = new McsSdkService.McsSdkServiceStub.McsSdkServiceProxy(stub);
        Bundle bundle = new Bundle();
        bundle.putString("msg", "hello");
        bundle.putInt("id", 5);
        proxy.sendBundle(bundle);
        // A null Bundle must also cross the parcel.
        proxy.sendBundle(null);

        assertEquals(2, received.size());
        // The stub receives a new Bundle read back from the parcel, not the caller's object, but
        // with the same values.
        assertNotSame(bundle, received.get(0));
        assertEquals("hello", received.get(0).getString("msg"));
        assertEquals(5, received.get(0).getInt("id"));
        assertNull(received.get(1));
    }
}
