/*
 * Singleton Observable that pushes Callback2 events to subscribed Listeners; publish marks the
 * source changed first, because notifyObservers sends nothing unless the changed flag is set.
 */
package app.ads;

import java.util.Observable;
import java.util.Observer;

// Publishes events to registered listeners
public final class EventSource extends Observable {
  public final void publish(AdPageEvents.Callback2 event) {
    setChanged();
    notifyObservers(event);
  }

  public final void subscribe(Listener listener) {
    addObserver(listener);
  }

  public static abstract class Listener implements Observer {
    public abstract void update(EventSource cast, AdPageEvents.Callback2 event);
    @Override
    public final void update(Observable o, Object arg) {
      AdPageEvents.Callback2 event = (AdPageEvents.Callback2) arg;
      this.update((EventSource) o, event);
    }
  }

  public static final EventSource INSTANCE = new EventSource();
}
