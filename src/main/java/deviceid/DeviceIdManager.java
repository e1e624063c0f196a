/*
 * Holds the device id once the id service has assigned it ("" until then), and the listener that
 * DeviceIdTask tells when the id is ready.
 */
package deviceid;

public class DeviceIdManager {
    private static final DeviceIdManager INSTANCE = new DeviceIdManager();
    private static volatile Listener listener;
    private volatile String deviceId = "";

    public static DeviceIdManager getInstance() {
        return INSTANCE;
    }

    public static Listener getListener() {
        return listener;
    }

    public static void setListener(Listener newListener) {
        listener = newListener;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String id) {
        deviceId = id;
    }

    public interface Listener {
        void onDeviceIdReady(String deviceId);
    }
}
