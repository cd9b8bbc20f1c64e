// Stand-in for FML's cpw.mods.fml.common.eventhandler.Event (base of every bus event; cancelation).
package cpw.mods.fml.common.eventhandler;

/**
 * Has no event results (getResult, setResult), unlike FML's Event.
 */
public class Event {
    private boolean canceled;

    public boolean isCancelable() {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new IllegalArgumentException("Attempted to cancel an uncancelable event");
        canceled = cancel;
    }
}
