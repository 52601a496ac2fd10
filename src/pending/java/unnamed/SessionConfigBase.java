/*
 * Mutable holder for one camera capture session's setup: targets, an optional input configuration,
 * listeners, requests, callbacks, outputs and result handlers.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class SessionConfigBase {
   /**
    * Keeps insertion order and ignores duplicate targets.
    */
   public final LinkedHashSet targets = new LinkedHashSet<>();
   public InputConfiguration inputConfiguration;
   public final ListenerRegistry2 listeners = new ListenerRegistry2();
   public final ArrayList captureRequests = new ArrayList<>();
   public final ArrayList callbacks = new ArrayList<>();
   public final ArrayList outputs = new ArrayList<>();
   public final ArrayList resultHandlers = new ArrayList<>();
}
