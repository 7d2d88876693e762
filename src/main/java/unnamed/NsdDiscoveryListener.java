/*
 * Reacts to network service discovery events for a LanDiscovery owner. A found service is resolved
 * once per name. A lost service is dropped from the owner's pending, resolved and peer state.
 * Reads and writes of that shared state happen under owner.lock, while change notifications and
 * resolve launches run outside it.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.util.Set;

/**
 NSD discovery listener that tracks found and lost services for its owner.
 */
public final class NsdDiscoveryListener implements NsdManager.DiscoveryListener {
    public final LanDiscovery owner;

    public NsdDiscoveryListener(LanDiscovery owner) {
        this.owner = owner;
    }

    @Override
    public void onDiscoveryStarted(String serviceType) {
    }

    @Override
    public void onDiscoveryStopped(String serviceType) {
    }

    @Override
    public void onServiceFound(NsdServiceInfo info) {
        String name = info.getServiceName();
        // Skips unnamed services and the names equal to the owner's own serviceName or peerName.
        if (name == null || name.equals(owner.serviceName) || name.equals(owner.peerName)) return;
        // Each name is resolved only once until it is lost
        boolean alreadyPending;
        synchronized (owner.lock) {
            // Set.add returns false for a name that is already pending, which ends the call before
            // any notification.
            alreadyPending = !owner.pendingNames.add(name);
        }
        if (alreadyPending) return;
        owner.notifyServicesChanged();
        owner.launchResolve(name, info);
    }

    @Override
    public void onServiceLost(NsdServiceInfo info) {
        String name = info.getServiceName();
        if (name == null) return;
        // Forgetting the name lets a re-found service be resolved again
        String username = null;
        synchronized (owner.lock) {
            owner.pendingNames.remove(name);
            owner.resolvedByName.remove(name);
            // The removed entry maps the service name to a username, which is then subtracted from
            // the peers set.
            username = owner.resolvedInfos.remove(name);
            if (username != null) {
                owner._peers.setValue(SetOps.minus((Set) owner._peers.getValue(), username));
            }
        }
        owner.notifyServicesChanged();
    }

    @Override
    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        // A failed start is followed by a stop call for this listener; any error thrown by that
        // call is ignored.
        try { owner.nsdManager.stopServiceDiscovery(this); } catch (Throwable ignored) {}
    }

    @Override
    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
    }
}
