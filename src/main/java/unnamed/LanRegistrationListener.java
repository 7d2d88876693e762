/*
 * Receives NSD callbacks for the owner's own advertised service and mirrors them into the owner's
 * state under owner.lock. A registration stores the name the system actually used, both as
 * peerName and in registeredNames, then notifies the owner. An unregistration only drops the name
 * from the set.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

/**
 NSD registration listener for the owner's own service. The system may register it under another
 name than asked; that name is kept as peerName so discovery skips it too.
 */
public final class LanRegistrationListener implements NsdManager.RegistrationListener {
    public final LanDiscovery owner;

    public LanRegistrationListener(LanDiscovery owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceRegistered(NsdServiceInfo info) {
        String name = info.getServiceName();
        // A registration without a name changes nothing and sends no notification.
        if (name == null) return;
        synchronized (owner.lock) {
            owner.peerName = name;
            owner.registeredNames.add(name);
        }
        // This call comes after the lock is released, so whatever it triggers runs without holding
        // the lock.
        owner.notifyServicesChanged();
    }

    @Override
    public void onServiceUnregistered(NsdServiceInfo info) {
        synchronized (owner.lock) {
            // peerName keeps its value; only the set forgets the name.
            owner.registeredNames.remove(info.getServiceName());
        }
    }

    /**
     * Failures leave the owner's state as it was.
     */
    @Override
    public void onRegistrationFailed(NsdServiceInfo info, int errorCode) {
    }

    @Override
    public void onUnregistrationFailed(NsdServiceInfo info, int errorCode) {
    }
}
