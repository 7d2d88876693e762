/*
 * Replaces NsdManager under Robolectric with an in-process registry shared by every NsdManager
 * instance in the process. registerService stores a service and announces it to every active
 * browser. discoverServices adds a browser and replays the services already registered, so the
 * order of start calls does not matter. resolveService answers by service name with the loopback
 * host and the registered port. The state is static and stays after a test ends unless each
 * service is unregistered and each browser stopped.
 */
package com.welderen.app;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNsdManager;

/** Stands in for the system's DNS-SD daemon: services registered in this process are found and resolved to loopback. */
@Implements(NsdManager.class)
public class LoopbackNsd extends ShadowNsdManager {
    /**
     * Keyed by the registration listener, so unregisterService finds the service from the listener
     * alone; registering again with the same listener replaces the entry.
     */
    private static final Map<NsdManager.RegistrationListener, NsdServiceInfo> services = new ConcurrentHashMap<>();
    /**
     * A copy-on-write list lets the loops below iterate while a callback adds or removes a
     * browser, without a ConcurrentModificationException.
     */
    private static final List<NsdManager.DiscoveryListener> browsers = new CopyOnWriteArrayList<>();

    @Implementation
    @Override
    protected void registerService(NsdServiceInfo info, int protocol, NsdManager.RegistrationListener listener) {
        services.put(listener, info);
        listener.onServiceRegistered(info);
        for (NsdManager.DiscoveryListener browser : browsers) browser.onServiceFound(info);
    }

    @Implementation
    @Override
    protected void unregisterService(NsdManager.RegistrationListener listener) {
        NsdServiceInfo info = services.remove(listener);
        // An unknown or already removed listener gets no callback and browsers hear nothing.
        if (info == null) return;
        listener.onServiceUnregistered(info);
        for (NsdManager.DiscoveryListener browser : browsers) browser.onServiceLost(info);
    }

    @Implementation
    @Override
    protected void discoverServices(String type, int protocol, NsdManager.DiscoveryListener listener) {
        browsers.add(listener);
        listener.onDiscoveryStarted(type);
        // Replaying the existing services means a browser started after a registration still finds
        // it.
        for (NsdServiceInfo info : services.values()) listener.onServiceFound(info);
    }

    @Implementation
    @Override
    protected void stopServiceDiscovery(NsdManager.DiscoveryListener listener) {
        browsers.remove(listener);
    }

    @Implementation
    @Override
    protected void resolveService(NsdServiceInfo info, NsdManager.ResolveListener listener) {
        // Only the name is compared. The first match wins, and the answer carries just name, port
        // and loopback host.
        for (NsdServiceInfo service : services.values()) {
            if (service.getServiceName().equals(info.getServiceName())) {
                NsdServiceInfo resolved = new NsdServiceInfo();
                resolved.setServiceName(service.getServiceName());
                resolved.setPort(service.getPort());
                resolved.setHost(InetAddress.getLoopbackAddress());
                listener.onServiceResolved(resolved);
                return;
            }
        }
        // A name with no registration is reported as a resolve failure.
        listener.onResolveFailed(info, NsdManager.FAILURE_INTERNAL_ERROR);
    }
}
