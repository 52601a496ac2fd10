/*
 * Binder-facing contract of a remote measurement service. Most calls name the calling app through
 * an AppHeader. The rest either take plain app id, group and name strings or return stored
 * bundles, properties, events, an instance id, metadata or raw response bytes.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface RemoteMeasurementService extends IInterface {
    void resetAppData(AppHeader header);

    void setUserProperty(UserAttribute userAttribute, AppHeader header);

    void registerListener(AppHeader header, ResultListener listener);

    void startSession(AppHeader header);

    void setConditionalProperty(ConditionalProperty conditionalProperty, AppHeader header);

    void insertEvent(AppHeader header, EventData event, EventCallback insertEvent);

    List fetchEventBundles(Bundle bundle, AppHeader header);

    void storeBundle(Bundle bundle, AppHeader header);

    void clearStoredData(AppHeader header);

    void uploadBatch(EventRecord batch, AppHeader header);

    List getConditionalProperties(String group, String name, AppHeader header);

    void refreshConfig(AppHeader header);

    /**
     * One of the few calls with no AppHeader; the caller is identified only by the strings passed.
     */
    List getUserProperties(String group, String name, String attributes, boolean valueType);

    /**
     * Returns the raw response bytes for a request made for the given app id.
     */
    byte[] performRequest(String appId, EventRecord request);

    String getAppInstanceId(AppHeader header);

    AppMetadata getAppMetadata(AppHeader header);

    void logEventAt(long val, String name0, String name1, String lifecycleName);

    List getEventsByName(String group, String name, String appId);

    void onAppStart(AppHeader header);

    void onAppStop(AppHeader header);

    void flushQueue(AppHeader header);

    List getUserPropertyValues(String group, String name, boolean valueType, AppHeader header);

    void sendEventCallback(AppHeader header, Bundle params, BundleCallback listener);
}
