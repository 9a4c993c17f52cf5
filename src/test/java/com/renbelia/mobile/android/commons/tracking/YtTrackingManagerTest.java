/*
 * Checks how the tracking manager routes calls. An event carries a mask of forwarder ids and
 * reaches only the forwarders whose bit is set in it. A flow event goes to one id, and user
 * properties go to every forwarder that is also a property setter. A forwarder with an id already
 * in use is refused. While tracking is off, nothing is forwarded except the enabled flag itself.
 * One log list, shared by all forwarders, records the calls in the order the manager made them
 * across forwarders.
 */
package com.renbelia.mobile.android.commons.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.renbelia.mobile.android.commons.tracking.exception.DuplicateTrackingForwarderIdException;
import com.renbelia.mobile.android.commons.tracking.forwarder.IYTFlowTrackingForwarder;
import com.renbelia.mobile.android.commons.tracking.forwarder.IYTTrackingForwarder;
import com.renbelia.mobile.android.commons.tracking.model.UserProperty;
import com.renbelia.mobile.android.commons.tracking.model.YtFlowTrackingEvent;
import com.renbelia.mobile.android.commons.tracking.model.YtTrackingEvent;
import com.renbelia.mobile.android.commons.tracking.userPropertySetter.UserPropertySetter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YtTrackingManagerTest {

  /** Writes down what it is sent, under its id. */
  static class Forwarder implements IYTTrackingForwarder, IYTFlowTrackingForwarder, UserPropertySetter {
    final long id;
    /**
     * Shared with the other forwarders, so the assertions see every forwarder's calls interleaved
     * in call order.
     */
    final List<String> log;

    Forwarder(long id, List<String> log) {
      this.id = id;
      this.log = log;
    }

    @Override
    public long getId() {
      return id;
    }

    @Override
    public void setTrackingEnabled(boolean enabled) {
      log.add(id + " enabled " + enabled);
    }

    @Override
    public void forwardEvent(YtTrackingEvent event) {
      log.add(id + " event " + event.getEventAction());
    }

    @Override
    public void forwardFlowEvent(YtFlowTrackingEvent flowEvent) {
      log.add(id + " flow " + flowEvent.getName());
    }

    @Override
    public void setUserProperty(UserProperty property) {
      log.add(id + " property " + property.getName() + "=" + property.getValue());
    }
  }

  @Test
  public void sendsToTheForwardersChosenByIdRefusesDuplicatesAndNothingWhileOff() throws Exception {
    // The ids 1, 2 and 4 are distinct bits, so an or of them picks out a set of forwarders.
    YtTrackingManager manager = YtTrackingManager.getInstance();
    List<String> log = new ArrayList<>();
    manager.addForwarder(new Forwarder(1, log));
    manager.addForwarder(new Forwarder(2, log));
    // A forwarder of events only: it gets no user properties.
    manager.addForwarder(new IYTTrackingForwarder() {
      @Override
      public long getId() {
        return 4;
      }

      @Override
      public void setTrackingEnabled(boolean enabled) {
      }

      @Override
      public void forwardEvent(YtTrackingEvent event) {
        log.add("4 event " + event.getEventAction());
      }
    });
    // A forwarder whose id is already registered is refused, even when it is a different object
    // from the one already held.
    assertThrows(DuplicateTrackingForwarderIdException.class, () -> manager.addForwarder(new Forwarder(2, log)));

    // The mask 1 | 4 = 5 holds the bits of forwarders 1 and 4, so only those two log the event and
    // forwarder 2 does not.
    manager.trackEvent(new YtTrackingEvent("scan", "started", 1 | 4));
    // A flow event names a single target, so 2 reaches forwarder 2 only.
    manager.trackEvent(new YtFlowTrackingEvent("document", 2));
    // Properties reach forwarders 1 and 2, which implement the setter interface; forwarder 4 does
    // not implement it and gets nothing.
    manager.setProperty(new UserProperty("country", "GB"));
    assertEquals(List.of("1 event started", "4 event started", "2 flow document", "1 property country=GB", "2 property country=GB"), log);

    log.clear();
    // Switching off is passed on to each forwarder, which is why 1 and 2 log it; forwarder 4's
    // setTrackingEnabled body is empty.
    manager.setTrackingEnabled(false);
    // While tracking is off, a mask of all three ids, a flow event and a property together produce
    // no log lines.
    manager.trackEvent(new YtTrackingEvent("scan", "finished", 1 | 2 | 4));
    manager.trackEvent(new YtFlowTrackingEvent("document", 2));
    manager.setProperty(new UserProperty("country", "FR"));
    manager.setTrackingEnabled(true);
    assertEquals(List.of("1 enabled false", "2 enabled false", "1 enabled true", "2 enabled true"), log);
  }
}
