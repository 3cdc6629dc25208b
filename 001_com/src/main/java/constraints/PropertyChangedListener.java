/*
 * Callback the panels invoke once per registered listener for each Pressed, Entered or Exited
 * event.
 */
package constraints;

import java.util.EventListener;

public interface PropertyChangedListener extends EventListener
{

    void dataChanged(PropertyChangedEvent e);
}
